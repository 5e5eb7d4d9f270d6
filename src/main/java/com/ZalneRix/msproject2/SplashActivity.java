/*
 * Shows the SDK splash on white; when it stops, it starts SYActivity and finishes itself so Back
 * skips the splash.
 */
package com.ZalneRix.msproject2;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, SYActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
