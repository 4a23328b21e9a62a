/*
 * Specializes the app.ads2 interstitial adapter so unit lookups use the interstitial group's
 * unitIds map, filled by SdkInitializer's static block from region keys.
 */
package adapters;

import android.content.Context;

import codec.StringDecoder;

import java.util.Map;

import settings.SlotRegistry;

public class InterstitialAdapter extends app.ads2.InterstitialAdapter {
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    public InterstitialAdapter(Context context, String key) {
        super(context, key);
    }

    @Override
    protected Map<String, String> getUnitMap() {
        // Returns the shared map object itself, so entries added later to the group are seen here.
        return SlotRegistry.interstitialGroup.unitIds;
    }
}
