// Stand-in for the Google Mobile Ads SDK (pre-v20 API): the banner view. With no ad server here, each
// request is filled with a placeholder: the word "Ad" in white on dark blue.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import placeholder.PlaceholderAd;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener != null ? listener : new AdListener() {
        };
    }

    /** Fills the request on the main thread: the placeholder is added, then loaded and impression. */
    public void loadAd(AdRequest request) {
        // Nothing checks that a size and unit id are set; the SDK's AdView throws
        // IllegalStateException then. Here the unit id is never read, a missing size fills the
        // parent, and every load succeeds without onAdFailedToLoad.
        handler.post(() -> {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            LayoutParams params = adSize == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density));
            TextView ad = PlaceholderAd.create(getContext());
            // A tap on a banner opens the advertiser's page, which leaves the app.
            ad.setOnClickListener(v -> {
                listener.onAdClicked();
                listener.onAdOpened();
                listener.onAdLeftApplication();
            });
            addView(ad, params);
            listener.onAdLoaded();
            listener.onAdImpression();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
