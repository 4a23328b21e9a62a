/*
 * Sends a verbose line to DebugLog, joining the tag and the message with ": ".
 */
package core;

import app.util.DebugLog;

public class Logger {

    public static void verbose(String tag, String message) {
        DebugLog.verbose(tag + ": " + message);
    }
}
