// Stands in for Adjust's SDK configuration (com.adjust.sdk.AdjustConfig): it keeps the app token and
// environment that Adjust.onCreate logs.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    final String appToken;
    final String environment;

    /**
     * The context is dropped here, unlike Adjust's config, which keeps it.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }
}
