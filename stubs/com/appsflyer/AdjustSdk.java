// Stands in for the project-specific attribution wrapper com.appsflyer.AdjustSdk (not the AppsFlyer API).
// Nothing is sent: each call is logged under the tag "AdjustSdk".
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AdjustSdk {
    private static final String TAG = "AdjustSdk";

    public static void init(Context context, String appToken) {
        Log.i(TAG, "init " + appToken);
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }
}
