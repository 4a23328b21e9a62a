// Stand-in for the Pangle SDK: the loader of ad items.
package de;

import com.bytedance.sdk.openadsdk.AdSlot;

import dj.AdResponse;

public interface AdLoader {
    void load(AdSlot slot, Object extra, int adType, AdLoadCallback callback);

    interface AdLoadCallback {
        void onSuccess(AdResponse response);

        void onError(int code, String message);
    }
}
