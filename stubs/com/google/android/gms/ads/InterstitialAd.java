// Stand-in for the Google Mobile Ads SDK (pre-v20 API): the full-screen interstitial. With no ad server
// here, each request is filled with a placeholder ("Ad" in white on dark blue), shown in a dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import placeholder.PlaceholderAd;

public final class InterstitialAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener != null ? listener : new AdListener() {
        };
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing checks that a unit id is set, which the SDK's InterstitialAd enforces with
     * IllegalStateException; here the unit id is never read and every load succeeds, so
     * onAdFailedToLoad is never called.
     */
    public void loadAd(AdRequest request) {
        if (loading) {
            return;
        }
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /** Opened once the dialog shows; a tap on the ad is a click that leaves the app; dismissal closes it. */
    public void show() {
        if (!loaded) {
            return;
        }
        TextView ad = PlaceholderAd.create(context);
        ad.setOnClickListener(v -> {
            listener.onAdClicked();
            listener.onAdLeftApplication();
        });
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnShowListener(d -> listener.onAdOpened());
        dialog.setOnDismissListener(d -> {
            loaded = false;
            listener.onAdClosed();
        });
        dialog.show();
    }
}
