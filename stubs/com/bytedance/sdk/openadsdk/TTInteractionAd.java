// Stand-in for the Pangle SDK: a loaded interaction (pop-up) ad.
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
}
