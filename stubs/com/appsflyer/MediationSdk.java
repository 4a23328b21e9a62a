// Stands in for the project-specific mediation set-up com.appsflyer.MediationSdk (not the AppsFlyer API).
// The call is logged with its arguments under the tag "MediationSdk".
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class MediationSdk {

    public static void init(Context context, String keyA, String keyB, String keyC, String channel,
            String appSecret) {
        Log.i("MediationSdk", "init " + keyA + " " + keyB + " " + keyC + " " + channel + " " + appSecret);
    }
}
