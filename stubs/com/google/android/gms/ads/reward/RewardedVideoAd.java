// Stand-in for the Google Mobile Ads SDK (pre-v20 API): rewarded video. With no ad server here, each
// request is filled with a placeholder ("Ad" in white on dark blue), shown in a dialog; watching it
// to its end is closing the dialog, which earns the reward.
package com.google.android.gms.ads.reward;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.function.Consumer;

import placeholder.PlaceholderAd;

/**
 * A class with a public constructor here; the SDK's RewardedVideoAd is an interface obtained from
 * MobileAds.
 */
public final class RewardedVideoAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> {
            loaded = true;
            emit(RewardedVideoAdListener::onRewardedVideoAdLoaded);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        TextView ad = PlaceholderAd.create(context);
        ad.setOnClickListener(v -> emit(RewardedVideoAdListener::onRewardedVideoAdLeftApplication));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnShowListener(d -> emit(l -> {
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
        }));
        // The reward is paid on every dismissal, even one right after the dialog opens; the SDK
        // pays it only after the video has played to its end.
        dialog.setOnDismissListener(d -> {
            loaded = false;
            emit(l -> {
                l.onRewardedVideoCompleted();
                l.onRewarded(new RewardItem());
                l.onRewardedVideoAdClosed();
            });
        });
        dialog.show();
    }

    private void emit(Consumer<RewardedVideoAdListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }
}
