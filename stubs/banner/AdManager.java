// Stand-in for the ad mediation SDK (banner part): keeps the factory, network ids and listener it is
// given, for the banner controllers to use.
package banner;

import android.content.Context;

import java.util.function.Consumer;

public final class AdManager {
    static BannerFactory factory;
    static int[] bannerIds = new int[0];
    static int[] nativeIds = new int[0];
    private static AdListener listener;

    private AdManager() {
    }

    public static void setFactory(BannerFactory factory) {
        AdManager.factory = factory;
    }

    public static void init(Context context, int[] bannerIds, int[] nativeIds) {
        AdManager.bannerIds = bannerIds.clone();
        AdManager.nativeIds = nativeIds.clone();
    }

    public static void setListener(AdListener listener) {
        AdManager.listener = listener;
    }

    static void dispatch(Consumer<AdListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }
}
