// Stand-in for the ad mediation SDK (interstitial part): the base of a network's interstitial provider.
// It looks up its unit id for its placement, retries a load that has not come through in time, and
// passes its events on to the manager's listener.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class InterstitialProvider {
    private static final long RELOAD_DELAY_MS = 30_000;

    protected final Context mContext;
    protected String adUnitId;
    protected boolean isLoaded;
    protected boolean isDisabled;
    private final String placement;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = () -> {
        if (!isAdReady()) {
            loadAd();
        }
    };

    public InterstitialProvider(Context context, String placement) {
        this.mContext = context;
        this.placement = placement;
    }

    public abstract String getName();

    protected abstract void clearData();

    protected abstract boolean show();

    protected abstract Map<String, String> getUnitMap();

    protected abstract boolean isAdReady();

    public void loadAd() {
        adUnitId = getUnitMap().get(placement);
    }

    /** Whether the network's SDK is linked; its stand-in always is. */
    protected boolean hasSdk() {
        return true;
    }

    protected void scheduleReload() {
        handler.removeCallbacks(reload);
        handler.postDelayed(reload, RELOAD_DELAY_MS);
    }

    public void recycle() {
        handler.removeCallbacks(reload);
        clearData();
    }

    protected void notifyLoaded() {
        isLoaded = true;
        InterstitialAdManager.dispatch(l -> l.onAdLoaded(this));
    }

    protected void notifyFailed() {
        InterstitialAdManager.dispatch(l -> l.onAdLoadFailed(this));
    }

    protected void notifyOpened() {
        InterstitialAdManager.dispatch(l -> l.onAdOpened(this));
    }

    protected void notifyClicked() {
        InterstitialAdManager.dispatch(l -> l.onAdClicked(this));
    }

    protected void notifyClosed() {
        isLoaded = false;
        InterstitialAdManager.dispatch(l -> l.onAdClosed(this));
    }

    public String getSource() {
        return getName();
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
