// Stand-in for the ad mediation SDK (banner part): the base of a network's banner provider. It looks up
// its unit id for its placement and reports its events to the controller that loads it.
package banner;

import android.content.Context;

import java.util.Map;

public abstract class AdProvider<T extends AdTarget> implements BannerProvider {
    protected final Context mContext;
    protected String adUnitId;
    private final String placement;
    BannerController controller;

    public AdProvider(Context context, String placement) {
        this.mContext = context;
        this.placement = placement;
    }

    protected abstract Map<String, String> getUnitMap();

    public abstract String getName();

    public abstract void attachAdView(T target);

    public abstract void detachAdView(T target);

    public void loadBanner(AdConfig config) {
        adUnitId = getUnitMap().get(placement);
    }

    protected void notifyLoaded() {
        if (controller != null) {
            controller.onLoaded(this);
        }
    }

    protected void notifyFailed(int code, String message) {
        if (controller != null) {
            controller.onFailed(this);
        }
    }

    protected void notifyOpened(Object extra) {
        if (controller != null) {
            controller.onOpened(this);
        }
    }

    /** Stops reporting: a recycled provider's late events go nowhere. */
    public void recycle() {
        controller = null;
    }

    @SuppressWarnings("unchecked")
    void attach(AdTarget target) {
        attachAdView((T) target);
    }

    @SuppressWarnings("unchecked")
    void detach(AdTarget target) {
        detachAdView((T) target);
    }

    public String getSource() {
        return getName();
    }

    public boolean isNative() {
        return false;
    }

    public String getUnitTag() {
        return adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    /** The revenue of the ad; placeholder ads earn none. */
    public double getValue() {
        return 0;
    }
}
