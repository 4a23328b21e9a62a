// Stand-in for the ad mediation SDK (rewarded part): the app's factory of one provider per network id.
package rewarded;

import android.app.Activity;

public abstract class RewardedFactory {
    public abstract RewardedProvider createProvider(Activity activity, int networkId, String placement);
}
