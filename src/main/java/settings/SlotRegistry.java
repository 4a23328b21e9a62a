package settings;

import java.util.HashMap;
import java.util.Map;

public class SlotRegistry {
    public static class MapGroup {
        public Map<String, String> params = new HashMap();
        public Map<String, String> labels;
        public Map<String, String> unitIds;

        public MapGroup() {
            this.labels = new HashMap();
            this.unitIds = new HashMap();
        }
    }

    // Each group holds the unit ids that one initializer puts in: bannerGroup the rewarded videos' (InterstitialInitializer),
    // rewardGroup the banners' (BannerInitializer) and nativeGroup the interstitials' (SdkInitializer).
    public static final MapGroup rewardGroup = new MapGroup();
    public static final MapGroup interstitialGroup = new MapGroup();
    public static final MapGroup bannerGroup = new MapGroup();
    public static final MapGroup nativeGroup = new MapGroup();

}
