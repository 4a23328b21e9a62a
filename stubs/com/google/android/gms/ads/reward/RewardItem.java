// Stand-in for the Google Mobile Ads SDK (pre-v20 API): the reward handed over after a rewarded video.
// The placeholder ad grants no named currency, so the item carries nothing.
package com.google.android.gms.ads.reward;

/**
 * There are no getType or getAmount here, unlike the SDK's RewardItem.
 */
public final class RewardItem {
    RewardItem() {
    }
}
