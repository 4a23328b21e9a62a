package settings;

import codec.StringDecoder;

import core.SdkHub;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    public static void parseConfig(String json) {
        SdkHub.recycle();
        try {
            JSONObject root = new JSONObject(json);
            Iterator<String> iterator = root.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                SdkHub.Entry entry = new SdkHub.Entry();
                JSONObject item = root.getJSONObject(key);
                if (item.has(StringDecoder.decode(new byte[]{}, ""))) {
                    entry.limit = item.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (item.has(StringDecoder.decode(new byte[]{}, ""))) {
                    entry.threshold = item.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (item.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // configured in seconds, stored in milliseconds
                    entry.intervalMillis = 1000 * item.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                SdkHub.entries.put(key, entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
