/*
 * Supplies the banner system with providers and targets. createProvider maps a network key to a
 * banner adapter for the unit id, and createTarget wraps the base view in an AdBannerView.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import banner.AdTarget;
import banner.BannerController;
import banner.BannerFactory;
import banner.BannerProvider;

public class AdFactory extends BannerFactory {
    @Override
    public BannerProvider createProvider(Context context, int key, String unitId, boolean catchImpressionOnError) {
        BannerProvider provider = null;
        switch (key) {
            // Unknown keys leave provider null. catchImpressionOnError plays no part in choosing
            // the provider.
            default:
                break;
            case 2:
                provider = new app.ads2.BannerAdapter(context,unitId);
                break;
            case 211:
                provider = new adapters.BannerAdapter(context,unitId);
                break;
            case 217:
                provider = new adapters.BannerAdapter(context,unitId);
                break;
        }
        return provider;
    }

    @Override
    public AdTarget createTarget(BannerController adController, View baseView, boolean initMedia) {
        return new AdBannerView(adController, baseView, initMedia);
    }
}
