/*
 * Maps a numeric ad type to a rewarded-video adapter bound to the activity and placement id: type
 * 2 uses the app.ads2 adapter, while 211 and 217 share the adapters one.
 */
package app.ads;

import android.app.Activity;

import rewarded.RewardedFactory;
import rewarded.RewardedProvider;

public class ActivityAdFactory extends RewardedFactory {

    @Override
    public RewardedProvider createProvider(Activity context, int adType, String placementId) {
        switch (adType) {
            case 2:
                return new app.ads2.RewardedVideoAdapter(context, placementId);
            case 211:
                return new adapters.RewardedVideoAdapter(context, placementId);
            case 217:
                return new adapters.RewardedVideoAdapter(context, placementId);
        }
        // Any other ad type returns null, so callers must check the result.
        return null;
    }

}
