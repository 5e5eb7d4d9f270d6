/*
 * Starts Bugly crash reporting with the activity's application context, the fixed appId and the
 * flag false.
 */
package com.ZalneRix.msproject2;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts crash reporting.
 */
public class BuglySDK {

    private static final String appId = "YOUR_BUGLY_APP_ID";

    public static void Init(Activity activity) {
        CrashReport.initCrashReport(activity.getApplicationContext(), appId, false);
    }
}
