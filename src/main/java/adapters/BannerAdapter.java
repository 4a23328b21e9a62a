/*
 * Specializes the app.ads2 banner adapter so its unit lookups read the banner group's unitIds map,
 * which BannerInitializer's static block fills from region keys.
 */
package adapters;

import android.content.Context;

import codec.StringDecoder;

import java.util.Map;

import settings.SlotRegistry;

public class BannerAdapter extends app.ads2.BannerAdapter {
    public BannerAdapter(Context context, String key) {
        super(context, key);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return SlotRegistry.bannerGroup.unitIds;
    }
}
