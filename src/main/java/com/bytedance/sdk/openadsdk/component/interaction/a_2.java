/*
 * Requests an interaction ad through the SDK ad loader and reports the outcome to a
 * TTAdNative.InteractionAdListener. The static factory oX builds a new instance on every call, and
 * each instance takes its loader from AdSdkManager. Method a passes the slot to the loader, keeps
 * only the first returned item, and wraps it in a b_2. The b_2 readiness callback then decides
 * whether the listener gets the view or error -6.
 */
package com.bytedance.sdk.openadsdk.component.interaction;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import de.AdLoader;
import de.AdSdkManager;
import de.ErrorMessages;
import de.InteractionAdCallback;

import dj.AdItem;
import dj.AdResponse;

public class a_2 {

    private final AdLoader adLoader;

    public static a_2 oX() {
        return new a_2();
    }

    private a_2() {
        adLoader = AdSdkManager.getAdLoader();
    }

    public void a(final Context context, AdSlot adSlot, final TTAdNative.InteractionAdListener listener) {
        // Errors raised by the loader itself skip the checks below and are forwarded unchanged
        // through onError.
        adLoader.load(adSlot, null, 2, new AdLoader.AdLoadCallback() {
            @Override
            public void onSuccess(AdResponse response) {
                // A null or empty item list reports -3, and any items after index 0 are ignored.
                if(response.getItems() != null && !response.getItems().isEmpty()) {
                    AdItem adItem = response.getItems().get(0);
                    if(adItem.isValid()) {
                        final b_2 interactionAdView = new b_2(context, adItem);
                        interactionAdView.a(new InteractionAdCallback() {
                            @Override
                            public void onReady() {
                                // The listener receives the b_2 instance only after b_2 signals it
                                // is ready, not when it is constructed.
                                listener.onInteractionAdLoad(interactionAdView);
                            }

                            @Override
                            public void onError() {
                                listener.onError(-6, ErrorMessages.getMessage(-6));
                            }
                        });
                    } else {
                        listener.onError(-4, ErrorMessages.getMessage(-4));
                    }

                } else {
                    listener.onError(-3, ErrorMessages.getMessage(-3));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                listener.onError(errorCode, message);
            }
        });
    }
}
