// Stand-in for the TopOn SDK: an interstitial. With no ad server here, each load is filled by the
// stand-in itself (no network, id 0, no price) with a placeholder ("Ad" in white on dark blue), shown in
// a dialog; closing the dialog is the end of its video.
package ad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Consumer;

import placeholder.PlaceholderAd;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        handler.post(() -> {
            ready = true;
            emit(InterstitialListener::onInterstitialAdLoaded);
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        AdInfo info = new AdInfo(0, placementId, 0.0);
        TextView ad = PlaceholderAd.create(activity);
        ad.setOnClickListener(v -> emit(l -> l.onInterstitialAdClicked(info)));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnShowListener(d -> emit(l -> {
            l.onInterstitialAdShow(info);
            l.onInterstitialAdVideoStart(info);
        }));
        dialog.setOnDismissListener(d -> emit(l -> {
            l.onInterstitialAdVideoEnd(info);
            l.onInterstitialAdClose(info);
        }));
        dialog.show();
    }

    private void emit(Consumer<InterstitialListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }
}
