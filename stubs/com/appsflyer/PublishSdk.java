// Stands in for the project-specific publishing set-up com.appsflyer.PublishSdk (not the AppsFlyer API).
// The call is logged under the tag "PublishSdk".
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class PublishSdk {

    public static void init(Context context, String host) {
        Log.i("PublishSdk", "init " + host);
    }
}
