/*
 * Receives one keyed analytics value, with string tags and a context.
 */
package callback;

import android.content.Context;

import java.util.Map;

public interface AnalyticsEventCallback {
    void onEventValue(Context context, String key, Map<String, String> tags, int value);
}
