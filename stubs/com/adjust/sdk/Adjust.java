// Stands in for Adjust's attribution SDK (com.adjust.sdk.Adjust). Nothing is sent: each call is logged under
// the tag "Adjust". The adid is a random id made on the device at first need and kept for the process.
package com.adjust.sdk;

import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static final String TAG = "Adjust";
    private static String adid;

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config.appToken + " " + config.environment);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    /**
     * Never null here, unlike Adjust's getAdid, which returns null until its servers have assigned
     * an adid.
     */
    public static synchronized String getAdid() {
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
        Log.i(TAG, "getAdid " + adid);
        return adid;
    }
}
