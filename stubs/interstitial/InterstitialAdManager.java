// Stand-in for the ad mediation SDK (interstitial part): keeps the context, network ids, factory and
// listener it is given; start() creates a provider per network id through the factory and loads it.
package interstitial;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class InterstitialAdManager {
    static final List<InterstitialProvider> providers = new ArrayList<>();
    private static Context context;
    private static int[] networkIds = new int[0];
    private static InterstitialFactory factory;
    private static InterstitialListener listener;

    private InterstitialAdManager() {
    }

    public static void init(Context context, int[] networkIds) {
        InterstitialAdManager.context = context;
        InterstitialAdManager.networkIds = networkIds.clone();
    }

    public static void setFactory(InterstitialFactory factory) {
        InterstitialAdManager.factory = factory;
    }

    public static void setListener(InterstitialListener listener) {
        InterstitialAdManager.listener = listener;
    }

    /** Replaces the providers of an earlier start with new ones for this placement. */
    public static void start(String placement) {
        for (InterstitialProvider provider : providers) {
            provider.recycle();
        }
        providers.clear();
        if (factory == null || context == null) {
            return;
        }
        for (int id : networkIds) {
            InterstitialProvider provider = factory.createProvider(context, id, placement);
            if (provider != null) {
                providers.add(provider);
                provider.loadAd();
            }
        }
    }

    static void dispatch(Consumer<InterstitialListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }
}
