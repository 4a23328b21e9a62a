// Stand-in for the Pangle SDK: the ad loading interface, here only its interaction-ad listener.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    interface InteractionAdListener {
        void onInteractionAdLoad(TTInteractionAd ad);

        void onError(int code, String message);
    }
}
