// Stands in for Google Play services' advertising id client
// (com.google.android.gms.ads.identifier.AdvertisingIdClient). There are no Play services here: the id is a
// random UUID made on the device at first need and kept for the process. Calls are logged under
// "AdvertisingIdClient".
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String TAG = "AdvertisingIdClient";
    private static Info info;

    /**
     * Callable on the main thread and never throws here; Play's method throws
     * IllegalStateException when called on the main thread.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (info == null) {
            info = new Info(UUID.randomUUID().toString());
        }
        Log.i(TAG, "getAdvertisingIdInfo " + info.getId());
        return info;
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
