/*
 * Static slots shared across the app: the current activity, a Gson instance, a referrer listener,
 * the application context and a launcher activity class, each null until some code assigns it.
 */
package core;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

public class AppContextHolder {
    // The game screen
    public static Activity context;
    public static Gson gson;
    public static ReferrerListener referrerListener;
    public static Context appContext;
    public static Class<?> launcherActivityClass;

    public interface ReferrerListener {
        void onReferrer(String referrer);
    }
}
