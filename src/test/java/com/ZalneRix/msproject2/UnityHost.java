/*
 * Runs the app as a scripted session rather than a check. It launches the launcher activity, lets
 * the splash hand off to SYActivity, then replays the calls file named by the system property
 * calls, line by line. A line starting with tap clicks a dialog button by its label; any other
 * line calls a public SYActivity method by reflection, either with no argument or with the rest of
 * the line as one String. After each line it runs posted work and prints new activity starts and
 * whether SYActivity is finishing; log output goes to standard output as well.
 */
package com.ZalneRix.msproject2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, not a test: Robolectric plays Android's part and the calls file (-Dcalls=FILE) plays
 * the player's and Unity's. Each line is `tap LABEL`, `Method` or `Method argument`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        // Routes Log output, including the Unity and SDK messages, into the printed transcript.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e27b4d860");
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Runs every queued task, delayed ones too, so the splash's timed hand-off happens; the
        // next started activity is then cast to SYActivity, which throws ClassCastException if it
        // is another activity.
        shadowOf(getMainLooper()).runToEndOfTasks();
        SYActivity activity = (SYActivity) start(shadowOf(splash).getNextStartedActivity());

        // Without the calls property, Paths.get receives null and throws NullPointerException.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            // Limit 2 splits only at the first space: "tap Sign in" gives tap and "Sign in", and a
            // JSON argument keeps its spaces.
            String[] parts = line.split(" ", 2);
            if (parts[0].equals("tap")) {
                tap(parts.length > 1 ? parts[1] : "");
            } else {
                call(activity, parts);
            }
            shadowOf(getMainLooper()).idle();
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started);
            }
            if (activity.isFinishing()) {
                System.out.println("SYActivity is finishing");
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("started " + intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(String label) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button.getText().toString().equals(label)) {
                    button.performClick();
                    return;
                }
            }
        }
        System.out.println("no button " + label + " on screen");
    }

    private static void call(SYActivity activity, String[] parts) {
        try {
            Method method = parts.length == 1 ? SYActivity.class.getMethod(parts[0])
                    : SYActivity.class.getMethod(parts[0], String.class);
            // The cast passes the array as the argument list itself, not as one element.
            Object result = method.invoke(activity, (Object[]) (parts.length == 1 ? new String[0] : new String[] {parts[1]}));
            if (method.getReturnType() != void.class) {
                System.out.println("returned " + result);
            }
        } catch (InvocationTargetException e) {
            System.out.println("threw " + e.getCause());
        } catch (ReflectiveOperationException e) {
            System.out.println("no such method: " + e);
        }
    }
}
