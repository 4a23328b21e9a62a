/*
 * Chooses an interstitial adapter by ad type: 2 maps to the app.ads2 adapter, while 211 and 217
 * both map to the adapters one, with context and placement id passed through.
 */
package app.ads;

import android.content.Context;

import interstitial.InterstitialFactory;
import interstitial.InterstitialProvider;

public class LegacyAdFactory extends InterstitialFactory {
    @Override
    public InterstitialProvider createProvider(Context context, int adType, String placementId) {
        switch (adType) {
            case 2:
                return new app.ads2.InterstitialAdapter(context, placementId);
            case 211:
                return new adapters.InterstitialAdapter(context, placementId);
            case 217:
                return new adapters.InterstitialAdapter(context, placementId);
        }
        // Any other type returns null.
        return null;
    }
}
