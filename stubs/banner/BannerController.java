// Stand-in for the ad mediation SDK (banner part): load(placement, ...).into(view) loads a provider for
// each banner network id. When one has loaded, the controller asks the factory for the target on that
// view and has the provider attach its ad to it.
package banner;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BannerController {
    private final List<AdProvider<?>> providers = new ArrayList<>();
    private String placement;
    private View view;
    private AdTarget target;

    public BannerController() {
    }

    /** Native ads are not stood in for: every load is a banner. */
    public BannerController load(String placement, boolean nativeAd) {
        this.placement = placement;
        return this;
    }

    /** Replaces an earlier load of this controller. */
    public BannerController into(View view) {
        recycle();
        this.view = view;
        if (AdManager.factory == null) {
            return this;
        }
        for (int id : AdManager.bannerIds) {
            BannerProvider provider = AdManager.factory.createProvider(view.getContext(), id, placement, false);
            if (provider instanceof AdProvider) {
                AdProvider<?> adProvider = (AdProvider<?>) provider;
                adProvider.controller = this;
                providers.add(adProvider);
                adProvider.loadBanner(new AdConfig());
            }
        }
        return this;
    }

    public void onAdShown(View view, AdProvider<?> provider) {
        AdManager.dispatch(l -> l.onAdShown(view, provider, null, ""));
    }

    void onLoaded(AdProvider<?> provider) {
        AdManager.dispatch(l -> l.onAdLoaded(view, provider));
        if (target == null) {
            target = AdManager.factory.createTarget(this, view, false);
        }
        target.ad = provider;
        provider.attach(target);
    }

    void onFailed(AdProvider<?> provider) {
        AdManager.dispatch(l -> l.onAdFailed(view, provider));
    }

    /** A banner opens only when it is tapped: the tap is a click, then the opening. */
    void onOpened(AdProvider<?> provider) {
        AdManager.dispatch(l -> l.onAdClicked(view, provider));
        AdManager.dispatch(l -> l.onAdOpened(view, provider));
    }

    public void recycle() {
        if (target != null) {
            target.recycle();
            target = null;
        }
        for (AdProvider<?> provider : providers) {
            provider.recycle();
        }
        providers.clear();
    }
}
