// Stand-in for the Pangle SDK: hands out the ad loader. With no ad server here, the default loader
// answers each request, on the main thread, with one placeholder item valid for an hour. setAdLoader
// replaces it (null restores the default).
package de;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import dj.AdItem;
import dj.AdResponse;

public final class AdSdkManager {
    private static final long ITEM_LIFETIME_MS = 60 * 60 * 1000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final AdLoader PLACEHOLDER_LOADER = (slot, extra, adType, callback) -> handler.post(() ->
            callback.onSuccess(new AdResponse(List.of(new AdItem(System.currentTimeMillis() + ITEM_LIFETIME_MS)))));
    private static AdLoader loader = PLACEHOLDER_LOADER;

    private AdSdkManager() {
    }

    public static AdLoader getAdLoader() {
        return loader;
    }

    public static void setAdLoader(AdLoader adLoader) {
        loader = adLoader != null ? adLoader : PLACEHOLDER_LOADER;
    }
}
