// Stands in for androidx.multidex.MultiDexApplication. Multidex needs no set-up on the API levels run here,
// so it is a plain Application.
package androidx.multidex;

import android.app.Application;

/**
 * Unlike androidx's class, attachBaseContext does not call MultiDex.install here.
 */
public class MultiDexApplication extends Application {
}
