// Stands in for the project-specific log switch com.appsflyer.LogTools (not the AppsFlyer API).
// The call is logged under the tag "LogTools".
package com.appsflyer;

import android.util.Log;

public class LogTools {

    public static void setIsDebug(boolean debug) {
        Log.i("LogTools", "setIsDebug " + debug);
    }
}
