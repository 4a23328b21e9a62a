/*
 * Gives the inherited rewarded video adapter a unit id taken from the shared slot registry, looked
 * up by the inherited placement, and sets its tag and name through StringDecoder.
 */
package adapters;

import android.app.Activity;

import codec.StringDecoder;

import settings.SlotRegistry;

public class RewardedVideoAdapter extends app.ads2.RewardedVideoAdapter {
    public RewardedVideoAdapter(Activity activity, String key) {
        super(activity, key);
        setTag(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public String getUnitId() {
        // RewardedInitializer's static block fills this map with the region key set, and that
        // block runs only when RewardedInitializer is first used.
        return SlotRegistry.rewardedGroup.unitIds.get(placement);
    }
}
