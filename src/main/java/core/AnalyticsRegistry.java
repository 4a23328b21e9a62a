/*
 * Holds one process-wide analytics callback; each register call replaces the previous one, and
 * passing null clears it.
 */
package core;

import callback.AnalyticsEventCallback;

public class AnalyticsRegistry {
    public static AnalyticsEventCallback callback;

    public static void register(AnalyticsEventCallback eventCallback) {
        callback = eventCallback;
    }
}
