/*
 * Drives one Google Mobile Ads InterstitialAd through the interstitial provider lifecycle. loadAd
 * creates that object for adUnitId on first use, installs a listener that turns SDK events into
 * the base notify calls, and starts a request unless one is already loading or loaded. show
 * displays a loaded ad or, if the object is idle, starts a new request and reports false. Closing
 * an ad at once requests the next one, and each request is followed by scheduleReload.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import codec.StringDecoder;
import interstitial.InterstitialProvider;
import logging.Log2;

import java.util.Map;

public class InterstitialAdapter extends InterstitialProvider {

    private static String TAG = StringDecoder.decode(new byte[]{},"");
    private InterstitialAd interstitialAd = null;

    public InterstitialAdapter(Context context, String id) {
        super(context, id);
        Log2.verbose(TAG, StringDecoder.decode(new byte[]{},"") + adUnitId);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{},"");
    }

    @Override
    public void recycle() {
        super.recycle();
    }


    @Override
    protected void clearData() {
    }

    @Override
    protected boolean show() {
        // Three cases: loaded shows and returns true; idle starts a request and returns false;
        // still loading, or never created, just returns false.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            interstitialAd.loadAd(request);
            scheduleReload();
        }
        return false;
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return settings.SlotRegistry.interstitialGroup.unitIds;
    }

    @Override
    protected boolean isAdReady() {
        // With the SDK present the InterstitialAd decides readiness; otherwise the base isLoaded
        // flag does.
        if (hasSdk()) {
            return interstitialAd != null && interstitialAd.isLoaded();
        }
        return isLoaded;
    }

    @Override
    public void loadAd() {
        if (isDisabled) return;
        // An ad already loaded is reported again instead of being requested twice.
        if (isAdReady()) {
            notifyLoaded();
            return;
        }
        super.loadAd();
        // With an empty unit id the base loadAd has still run, but no SDK object is created or
        // requested.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        // The unit id is set only when the object is made, so a later change to adUnitId does not
        // reach it.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(mContext);
            interstitialAd.setAdUnitId(adUnitId);
        }
        // The listener is replaced on every loadAd call, so only the newest one receives events.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},""));
                super.onAdLoaded();
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},""));
                super.onAdFailedToLoad(i);
                notifyFailed();
            }

            @Override
            public void onAdOpened() {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},""));
                super.onAdOpened();
                notifyOpened();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},""));
                // Leaving the app is what gets reported as a click, since onAdClicked above does
                // nothing.
                super.onAdClicked();
                notifyClicked();
            }

            @Override
            public void onAdClosed() {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},""));
                notifyClosed();
                // Preload the next interstitial
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest interstitialRequest = builder.build();
                // The same InterstitialAd is reused for the next request.
                interstitialAd.loadAd(interstitialRequest);
                scheduleReload();
            }
        });
        // Skipping when loading or loaded keeps loadAd from stacking duplicate requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest interstitialRequest = builder.build();
            interstitialAd.loadAd(interstitialRequest);
            scheduleReload();
        }
    }
}
