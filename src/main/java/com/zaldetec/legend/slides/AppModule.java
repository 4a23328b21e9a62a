/*
 * Empty lifecycle hooks for app creation and activity resume or pause, which subclasses override
 * as needed.
 */
package com.zaldetec.legend.slides;

import android.app.Activity;

public class AppModule {
    public void onAppCreate(App app) {

    }

    public void onActivityResumed(Activity topActivity) {
    }

    public void onActivityPaused(Activity topActivity) {
    }
}
