// Stand-in for the QuickSDK channel SDK (no registry serves it): called members only.
// Signs in a guest from a dialog, Sign in or Cancel; a sign-in while signed in is a switch.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    UserInfo user;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        QuickSDK sdk = QuickSDK.getInstance();
        new AlertDialog.Builder(activity).setMessage("Sign in as guest").setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> {
                    boolean switching = user != null;
                    // This stub builds a guest account from the device id and a random token,
                    // while QuickSDK takes the uid and token from the channel's own sign-in.
                    user = new UserInfo(Extend.getInstance().getDeviceID(activity), "guest",
                            UUID.randomUUID().toString());
                    if (switching && sdk.switchAccountNotifier != null) {
                        sdk.switchAccountNotifier.onSuccess(user);
                    } else if (!switching && sdk.loginNotifier != null) {
                        sdk.loginNotifier.onSuccess(user);
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (sdk.loginNotifier != null) {
                        sdk.loginNotifier.onCancel();
                    }
                })
                .show();
    }

    public void logout(Activity activity) {
        user = null;
        if (QuickSDK.getInstance().logoutNotifier != null) {
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("SdkStandIn", "role " + roleInfo + " created " + isCreate);
    }
}
