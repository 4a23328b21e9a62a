// Stand-in for the ad mediation SDK (interstitial part): the app's factory of one provider per network id.
package interstitial;

import android.content.Context;

public abstract class InterstitialFactory {
    public abstract InterstitialProvider createProvider(Context context, int networkId, String placement);
}
