// Stand-in for the ad mediation SDK (banner part): the app's side of a banner slot, over a view that
// holds the slot's layout. The controller hands it the loaded provider in `ad`.
package banner;

import android.view.View;

public abstract class AdTarget {
    protected final BannerController controller;
    protected final View view;
    protected AdProvider<?> ad;

    public AdTarget(BannerController controller, View baseView, boolean multipleMedia) {
        this.controller = controller;
        this.view = baseView;
        initView();
    }

    public abstract void initView();

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** Called once the provider has put its ad into this target. */
    public void onAdLoaded() {
    }

    public void finishLoading() {
        onAdLoaded();
    }

    public void recycle() {
        if (ad != null) {
            ad.detach(this);
            ad = null;
        }
    }
}
