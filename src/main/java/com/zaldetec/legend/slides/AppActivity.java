/*
 * Shows a launch screen that waits for App's advertising-ID lookup, then opens the next screen and
 * closes itself. It polls App.isfetchedIDFA every 200 ms on a main-thread Handler and stops after
 * 10 attempts, so the wait lasts about two seconds at most.
 */
package com.zaldetec.legend.slides;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.appsflyer.AdjustSdk;
import com.appsflyer.billing.BillingConstants;

import codec.StringDecoder;

public class AppActivity extends Activity {

    private final Handler handler = new Handler();
    /**
     * Counts the polls that failed; reaching 10 launches the next screen anyway.
     */
    private int fetchAttempts = 0;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: if the flag turns true before the third run, the launch happens about 600
            // ms after onCreate.
            if (!App.isfetchedIDFA) {
                fetchAttempts++;
                if (fetchAttempts >= 10) {
                    launchNextScreen();
                } else {
                    handler.postDelayed(runnable, 200);
                }
            } else {
                launchNextScreen();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingConstants.isBillingTestPackName(this);
        if (App.isfetchedIDFA) {
            launchNextScreen();
        } else {
            handler.postDelayed(runnable, 200);
        }
    }

    private void launchNextScreen() {
        // When the build flag is set, an implicit intent limited to this package is used;
        // otherwise UnityPlayerActivity opens directly.
        startActivity(AppUtils.checkBuildFlag()
                ? new Intent(StringDecoder.decode(new byte[]{}, "")).setPackage(getPackageName())
                : new Intent(AppActivity.this, UnityPlayerActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdjustSdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdjustSdk.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes a poll that is still pending, so it cannot launch a screen after this activity
        // is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
