// Stand-in for the ad mediation SDK (banner part): what the manager tells the app about its banners.
package banner;

import android.view.View;

public interface AdListener {
    void onAdLoaded(View view, AdProvider<?> provider);

    void onAdFailed(View view, AdProvider<?> provider);

    void onAdShown(View view, AdProvider<?> provider, Object extra, String message);

    void onAdClicked(View view, AdProvider<?> provider);

    void onAdOpened(View view, AdProvider<?> provider);

    void onAdClosed(View view, AdProvider<?> provider);
}
