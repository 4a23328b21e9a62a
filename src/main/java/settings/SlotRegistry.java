/*
 * Holds four process-wide MapGroup instances, each with three string maps; the initializers fill
 * the banner and interstitial labels and unitIds, and the adapters read unitIds.
 */
package settings;

import java.util.HashMap;
import java.util.Map;

public class SlotRegistry {
    public static class MapGroup {
        public Map<String, String> params = new HashMap<>();
        public Map<String, String> labels;
        public Map<String, String> unitIds;

        public MapGroup() {
            this.labels = new HashMap<>();
            this.unitIds = new HashMap<>();
        }
    }

    /**
     * Final references, but the maps inside stay mutable and shared.
     */
    public static final MapGroup bannerGroup = new MapGroup();
    public static final MapGroup nativeGroup = new MapGroup();
    public static final MapGroup rewardedGroup = new MapGroup();
    public static final MapGroup interstitialGroup = new MapGroup();

}
