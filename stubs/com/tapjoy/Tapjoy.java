// Stand-in for the Tapjoy SDK: its entry point. Connecting needs no server here; it succeeds for any
// context, and the context is kept to show placement content over.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    static final Handler handler = new Handler(Looper.getMainLooper());
    static Context context;
    private static boolean connected;

    private Tapjoy() {
    }

    /**
     * In this stub the SDK key and flags are ignored and connecting always succeeds for a non-null
     * context, unlike Tapjoy, which sends the key to its servers to connect.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        handler.post(() -> {
            if (context == null) {
                listener.onConnectFailure();
                return;
            }
            Tapjoy.context = context;
            connected = true;
            listener.onConnectSuccess();
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
