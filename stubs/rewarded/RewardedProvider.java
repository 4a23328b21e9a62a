// Stand-in for the ad mediation SDK (rewarded part): the base of a network's rewarded provider. It keeps
// its placement and state, and passes its events on to the manager's listener and the loaders' listeners.
package rewarded;

import android.app.Activity;

public abstract class RewardedProvider {
    public String placement;
    protected final String slotKey;
    protected final Activity hostActivity;
    protected String adUnitId;
    protected boolean isLoaded;
    protected boolean isPending;
    private String name;
    private String tag;

    public RewardedProvider(Activity activity, String placement) {
        this.hostActivity = activity;
        this.placement = placement;
        this.slotKey = placement;
    }

    public abstract String getUnitId();

    public abstract String getName();

    public abstract void showRewardedAd();

    public abstract boolean isRewardedReady();

    protected void setName(String name) {
        this.name = name;
    }

    protected void setTag(String tag) {
        this.tag = tag;
    }

    public String getAdId() {
        return adUnitId;
    }

    /** The network name given by setName. */
    public String getSource() {
        return name;
    }

    /** The tag given by setTag. */
    public String getUnitTag() {
        return tag;
    }

    /** The revenue of the ad; placeholder ads earn none. */
    public double getValue() {
        return 0;
    }

    /** A provider can load while its host activity is alive. */
    public boolean isEnabled() {
        return hostActivity != null && !hostActivity.isFinishing();
    }

    public void loadRewardedAd() {
        adUnitId = getUnitId();
    }

    protected void onLoadStarted() {
        isPending = true;
        RewardedManager.dispatch(null, l -> l.onRequest(this));
    }

    protected void notifyLoaded() {
        isLoaded = true;
        isPending = false;
        RewardedManager.dispatch(l -> l.onAdLoaded(this), l -> l.onLoaded(this));
    }

    protected void notifyFailed(int code, String message) {
        isPending = false;
        RewardedManager.dispatch(l -> l.onAdFailed(this), l -> l.onError(this, code, message));
    }

    protected void notifyOpened() {
        RewardedManager.dispatch(l -> l.onAdShown(this), l -> l.onShown(this));
    }

    protected void notifyRewarded() {
        RewardedManager.dispatch(l -> l.onAdRewarded(this), l -> l.onRewarded(this));
    }

    protected void notifyLeftApplication() {
        RewardedManager.dispatch(l -> l.onAdClicked(this), l -> l.onClicked(this));
    }

    protected void notifyClosed() {
        isLoaded = false;
        RewardedManager.dispatch(l -> l.onAdClosed(this), l -> l.onClosed(this));
    }
}
