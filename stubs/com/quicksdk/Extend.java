// Stand-in for the QuickSDK channel SDK (no registry serves it): called members only.
// The device id is ANDROID_ID; there are no channel extras; only real-name verification (105) is
// supported, and it passes while a user is signed in.
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getExtrasConfig(String key) {
        return null;
    }

    public boolean isFunctionSupported(int funcType) {
        return funcType == 105;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack) {
        if (funcType == 105 && User.getInstance().user != null) {
            callBack.onSuccess();
        } else {
            callBack.onFailed();
        }
    }
}
