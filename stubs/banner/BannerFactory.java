// Stand-in for the ad mediation SDK (banner part): the app's factory of providers (one per network id)
// and of the target that shows a loaded banner in a view.
package banner;

import android.content.Context;
import android.view.View;

public abstract class BannerFactory {
    public abstract BannerProvider createProvider(Context context, int networkId, String placement, boolean nativeAd);

    public abstract AdTarget createTarget(BannerController controller, View view, boolean multipleMedia);
}
