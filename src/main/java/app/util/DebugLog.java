/*
 * Gate over android.util.Log that writes verbose, debug and error messages only while the static
 * DEBUG flag is true, which it is not by default.
 */
package app.util;

import android.util.Log;

import codec.StringDecoder;

public class DebugLog {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private static boolean DEBUG = false;

    public static void verbose(String message) {
        if (DEBUG) Log.v(TAG, message);
    }

    public static void debug(String message) {
        if (DEBUG) Log.d("", message);
    }

    public static void error(String tag, String message) {
        if (DEBUG) Log.e(tag, message);
    }
}
