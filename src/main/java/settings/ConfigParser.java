/*
 * Parses a JSON object whose top-level keys name entries, reading up to three optional integer
 * fields per entry into SdkHub.Entry objects. Results go into a local map first and reach
 * SdkHub.entries only after every key has parsed, so malformed input leaves SdkHub untouched.
 */
package settings;

import codec.StringDecoder;

import core.SdkHub;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    public static void parseConfig(String json) {
        Map<String, SdkHub.Entry> parsed = new HashMap<>();
        try {
            JSONObject root = new JSONObject(json);
            Iterator<String> iterator = root.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                SdkHub.Entry entry = new SdkHub.Entry();
                // Each top-level value must be an object; otherwise getJSONObject throws and the
                // whole parse is abandoned.
                JSONObject item = root.getJSONObject(key);
                if (item.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // A field that is absent keeps the Entry's default value.
                    entry.limit = item.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (item.has(StringDecoder.decode(new byte[]{}, ""))) {
                    entry.threshold = item.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                // For example, a value of 30 is stored as 30000.
                if (item.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // configured in seconds, stored in milliseconds
                    entry.intervalMillis = 1000 * item.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                parsed.put(key, entry);
            }
            // SdkHub.recycle runs before the new entries are added to SdkHub.entries.
            SdkHub.recycle();
            SdkHub.entries.putAll(parsed);
        } catch (JSONException e) {
            // The exception is only printed, so callers get no sign that the config was rejected.
            e.printStackTrace();
        }
    }
}
