// Stands in for the project-specific event reporter com.appsflyer.events.Events (not the AppsFlyer API).
// Nothing is sent: each call is logged with its arguments under the tag "Events".
package com.appsflyer.events;

import android.content.Context;
import android.util.Log;

public class Events {
    private static final String TAG = "Events";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void logAd(String network, String adType, String placementId, String adValue,
            String eventName, double price) {
        Log.i(TAG, "logAd " + network + " " + adType + " " + placementId + " " + adValue + " " + eventName
                + " " + price);
    }
}
