/*
 * Logging shortcuts over DebugLog: v forwards to verbose, which joins the tag and message with ":
 * ", while error passes the two separately.
 */
package logging;

import app.util.DebugLog;

public class Log2 {

    public static void v(String tag, String message) {
        verbose(tag, message);
    }

    public static void verbose(String tag, String message) {
        DebugLog.verbose(tag + ": " + message);
    }

    public static void error(String tag, String message) {
        DebugLog.error(tag, message);
    }
}
