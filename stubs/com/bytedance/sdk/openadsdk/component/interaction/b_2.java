// Stand-in for the Pangle SDK: the interaction ad made from a loaded ad item. Its view is a placeholder
// ("Ad" in white on dark blue).
package com.bytedance.sdk.openadsdk.component.interaction;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

import de.InteractionAdCallback;
import dj.AdItem;

import placeholder.PlaceholderAd;

class b_2 implements TTInteractionAd {
    private final Context context;
    private final AdItem item;
    private TextView adView;

    b_2(Context context, AdItem item) {
        this.context = context;
        this.item = item;
    }

    /** Builds the ad's view; it can't without a context or an item. */
    void a(InteractionAdCallback callback) {
        if (context == null || item == null) {
            callback.onError();
            return;
        }
        adView = PlaceholderAd.create(context);
        callback.onReady();
    }
}
