/*
 * Adapts the Google Mobile Ads rewarded video instance to the rewarded provider. One listener,
 * built in the constructor, logs each SDK event and forwards load, open, close, reward, leave and
 * failure to the base notify methods. loadRewardedAd fetches the instance for hostActivity on
 * first use, attaches that listener once and requests an ad for adUnitId. showRewardedAd shows
 * only when isRewardedReady agrees, and that check reads the SDK on the main thread but the base
 * isLoaded flag elsewhere.
 */
package app.ads2;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import codec.StringDecoder;
import logging.Log2;
import rewarded.RewardedProvider;
import settings.SlotRegistry;

public class RewardedVideoAdapter extends RewardedProvider {

    /**
     * Unlike the other adapters, this tag is an instance field.
     */
    private String TAG = StringDecoder.decode(new byte[]{},"");
    private RewardedVideoAd rewardedAd;
    private RewardedVideoAdListener rewardListener;

    public RewardedVideoAdapter(Activity activity, String id) {
        super(activity, id);
        setName(StringDecoder.decode(new byte[]{},""));
        rewardListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Every event in this listener is logged at error level.
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
                notifyLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
                notifyOpened();
            }

            @Override
            public void onRewardedVideoStarted() {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
                notifyClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
                // The RewardItem's type and amount are not passed on; the base class is only told
                // a reward happened.
                notifyRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
                notifyLeftApplication();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
                // The SDK code is forwarded with an empty message.
                notifyFailed(i,"");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log2.error(TAG, StringDecoder.decode(new byte[]{},"") );
            }
        };
    }

    @Override
    public String getUnitId() {
        // Returns whatever the rewarded group's unitIds holds for slotKey.
        return SlotRegistry.rewardedGroup.unitIds.get(slotKey);
    }
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{},"");
    }
    @Override
    public void showRewardedAd() {
        if (isRewardedReady()) {
            rewardedAd.show();
        } else {
            // When not ready the call only logs; it neither loads nor notifies.
            Log2.verbose(TAG, StringDecoder.decode(new byte[]{},""));
        }
    }
    @Override
    public boolean isRewardedReady() {
        // The SDK's isLoaded() may only be queried on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            return rewardedAd != null && rewardedAd.isLoaded();
        } else {
            // Off the main thread a created instance counts as ready only when the base isLoaded
            // flag says so.
            return rewardedAd != null && isLoaded;
        }
    }
    @Override
    public void loadRewardedAd() {
        if (!isEnabled()) return;
        // Returns early while disabled or while a load is already pending, so requests do not
        // overlap.
        if (isPending) return;
        if (isRewardedReady()) {
            Log2.verbose(getName(), getName() + StringDecoder.decode(new byte[]{},""));
            notifyLoaded();
            return;
        }
        super.loadRewardedAd();
        if (rewardedAd == null) {
            // The instance and listener are set up once and reused for every later request.
            rewardedAd = MobileAds.getRewardedVideoAdInstance(hostActivity);
            rewardedAd.setRewardedVideoAdListener(rewardListener);
        }
        rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
        // onLoadStarted runs only after the request has been issued.
        onLoadStarted();
    }
}
