/*
 * Tests SYActivity's privacy consent under Robolectric, reading its effects from logged messages:
 * agreeing through the dialog's positive button must enter the game once, refusing must leave it
 * uninitialised, and a permission result must neither enter early nor repeat entry. The helpers
 * start, tap and logs are reused by UnityCallsTest.
 */
package com.ZalneRix.msproject2;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYActivityTest {
    /**
     * The Start_Play message to the Canvas object, in the form UnityPlayer.UnitySendMessage logs
     * it: gameObject.method, then the message.
     */
    static final String startPlay = "Canvas.Start_Play {\"send_type\":\"init_launcher\"}";

    static SYActivity start() {
        return Robolectric.buildActivity(SYActivity.class).setup().get();
    }

    /**
     * Clicks a button of the latest shown dialog, then idles the main looper so work posted by the
     * click runs; with no dialog shown this throws NullPointerException.
     */
    static void tap(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Messages logged under the tag, in logging order, since the last ShadowLog reset or clear.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void agreeingToPrivacyEntersTheGame() throws Exception {
        SYActivity activity = start();
        assertEquals("notinit", activity.CommonInterface("get_init_state"));
        tap(BUTTON_POSITIVE);
        assertTrue(logs("Unity").contains(startPlay));
        assertTrue(logs("QuickSDK").contains("SDK init success"));
        assertEquals("isinit", activity.CommonInterface("get_init_state"));
        // Mode 0 is MODE_PRIVATE, the mode DataUtils.put writes with.
        assertEquals("1", activity.getSharedPreferences(DataUtils.name, 0).getString("enter_game_data_key", null));
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
    }

    @Test
    public void disagreeingToPrivacyDoesNotEnter() throws Exception {
        SYActivity activity = start();
        tap(BUTTON_NEGATIVE);
        assertEquals("notinit", activity.CommonInterface("get_init_state"));
        assertFalse(logs("Unity").contains(startPlay));
    }

    @Test
    public void permissionResultNeitherEntersBeforeConsentNorRepeatsEntry() throws Exception {
        SYActivity activity = start();
        // Result -1 is PERMISSION_DENIED; arriving before consent, it must only be logged.
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {-1});
        assertTrue(logs("DCSDK").contains("grantResult[]-1"));
        assertEquals("notinit", activity.CommonInterface("get_init_state"));
        tap(BUTTON_POSITIVE);
        // 0 is PERMISSION_GRANTED; after entry it must not start play or init a second time.
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertEquals(1, Collections.frequency(logs("Unity"), startPlay));
        assertEquals(1, Collections.frequency(logs("QuickSDK"), "SDK init success"));
    }
}
