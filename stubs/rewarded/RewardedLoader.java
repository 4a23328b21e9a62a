// Stand-in for the ad mediation SDK (rewarded part): a game-side handle that loads and shows through the
// rewarded manager's providers, and hears their events while its listener is set.
package rewarded;

public class RewardedLoader {
    RewardedListener listener;

    /** The game object's name only labels the caller; the loader serves the manager's providers. */
    public RewardedLoader(String gameObjectName) {
    }

    public void load() {
        for (RewardedProvider provider : RewardedManager.providers) {
            provider.loadRewardedAd();
        }
    }

    public boolean isLoaded() {
        for (RewardedProvider provider : RewardedManager.providers) {
            if (provider.isRewardedReady()) {
                return true;
            }
        }
        return false;
    }

    public void show() {
        for (RewardedProvider provider : RewardedManager.providers) {
            if (provider.isRewardedReady()) {
                provider.showRewardedAd();
                return;
            }
        }
    }

    public void setListener(RewardedListener listener) {
        this.listener = listener;
        RewardedManager.loaders.remove(this);
        if (listener != null) {
            RewardedManager.loaders.add(this);
        }
    }

    public void recycle() {
        listener = null;
        RewardedManager.loaders.remove(this);
    }

    public interface RewardedListener {
        void onRequest(RewardedProvider provider);

        void onLoaded(RewardedProvider provider);

        void onError(RewardedProvider provider, int code, String message);

        void onShown(RewardedProvider provider);

        void onRewarded(RewardedProvider provider);

        void onClicked(RewardedProvider provider);

        void onClosed(RewardedProvider provider);
    }
}
