// Stand-in for the ad mediation SDK (rewarded part): keeps the activity, network ids, factory and
// listener it is given; start() creates a provider per network id through the factory and loads it.
// Each provider event goes to the manager's listener and to every loader that has a listener.
package rewarded;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class RewardedManager {
    static final List<RewardedProvider> providers = new ArrayList<>();
    static final List<RewardedLoader> loaders = new CopyOnWriteArrayList<>();
    private static Activity activity;
    private static int[] networkIds = new int[0];
    private static RewardedFactory factory;
    private static RewardedListener listener;

    private RewardedManager() {
    }

    public static void init(Activity activity, int[] networkIds) {
        RewardedManager.activity = activity;
        RewardedManager.networkIds = networkIds.clone();
    }

    public static void setFactory(RewardedFactory factory) {
        RewardedManager.factory = factory;
    }

    public static void setListener(RewardedListener listener) {
        RewardedManager.listener = listener;
    }

    /** Replaces the providers of an earlier start with new ones for this placement. */
    public static void start(String placement) {
        providers.clear();
        if (factory == null || activity == null) {
            return;
        }
        for (int id : networkIds) {
            RewardedProvider provider = factory.createProvider(activity, id, placement);
            if (provider != null) {
                providers.add(provider);
                provider.loadRewardedAd();
            }
        }
    }

    static void dispatch(Consumer<RewardedListener> toManager, Consumer<RewardedLoader.RewardedListener> toLoaders) {
        if (listener != null && toManager != null) {
            toManager.accept(listener);
        }
        // A loader may recycle itself from its callback; the copy-on-write list allows that.
        for (RewardedLoader loader : loaders) {
            toLoaders.accept(loader.listener);
        }
    }
}
