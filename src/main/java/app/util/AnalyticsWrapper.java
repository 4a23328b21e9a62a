/*
 * Static pass-through to MobclickAgent event reporting: each overload forwards its arguments
 * unchanged, so callers can record a bare event, an event with one label, an event with an
 * attribute map, or a map plus an integer value.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalyticsWrapper {

    public static void onEvent(Context context, String event, String label) {
        MobclickAgent.onEvent(context, event, label);
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
    }

    public static void onEventValue(Context context, String event, Map<String, String> attributes, int value) {
        MobclickAgent.onEventValue(context, event, attributes, value);
    }
}
