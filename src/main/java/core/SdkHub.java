/*
 * Shared map from string keys to limit, threshold and interval entries; recycle empties the map,
 * and a plain HashMap does no synchronization.
 */
package core;

import java.util.HashMap;
import java.util.Map;

public class SdkHub {
    public static Map<String, Entry> entries = new HashMap<>();

    public static void recycle() {
        entries.clear();
    }

    public static class Entry {
        public int limit;
        public int threshold;
        public long intervalMillis;
    }
}
