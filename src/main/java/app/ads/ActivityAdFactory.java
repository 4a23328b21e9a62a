package app.ads;

import android.app.Activity;

import rewarded.RewardedFactory;
import rewarded.RewardedProvider;

public class ActivityAdFactory extends RewardedFactory {

    @Override
    public RewardedProvider createProvider(Activity context, int adType, String placementId) {
        switch (adType) {
            case 2:
                return new network2.RewardedAdapter(context, placementId);
            case 211:
                return new network211.RewardedAdapter(context, placementId);
            case 217:
                return new network217.RewardedAdapter(context, placementId);
        }
        return null;
    }

}
