package settings;

import android.app.Activity;

import app.ads.ActivityAdFactory;
import app.ads.EventTracker;

import codec.StringDecoder;

import com.zaldetec.legend.slides.SdkKeys;

import core.Logger;

import rewarded.RewardedListener;
import rewarded.RewardedManager;
import rewarded.RewardedProvider;

import java.util.HashMap;
import java.util.Map;

public class InterstitialInitializer {
    public static Map<String, String> interstitialSettings = new HashMap();
    public static Map<String, String> interstitialLabels = new HashMap();
    public static String interstitialKey = StringDecoder.decode(new byte[]{}, "");

    static {
        interstitialSettings.putAll(SdkKeys.TestSdkKeys.keyMapA);
        SlotRegistry.bannerGroup.labels.putAll(SdkKeys.BackupSdkKeys.keyMapA);
        SlotRegistry.bannerGroup.unitIds.putAll(SdkKeys.RegionSdkKeys.keyMapA);
        interstitialLabels.putAll(SdkKeys.PrimarySdkKeys.keyMapA);
    }

    public static void init(Activity activity) {
        RewardedManager.init(activity, SdkKeys.versionCodesA);
        RewardedManager.setFactory(new ActivityAdFactory());
        RewardedManager.setListener(new RewardedListener() {
            @Override
            public void onAdLoaded(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.placement + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitId());
                EventTracker.trackEvent(rewardedProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getUnitTag(), rewardedProvider.placement, StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getValue());
            }

            @Override
            public void onAdFailed(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdShowFailed(RewardedProvider rewardedProvider, int code, String message) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdShown(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getSource() + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitTag() + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getValue());
                EventTracker.trackEvent(rewardedProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getUnitTag(), rewardedProvider.placement, StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getValue());
            }

            @Override
            public void onAdClicked(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.placement + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitId());
                EventTracker.trackEvent(rewardedProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getUnitTag(), rewardedProvider.placement, StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getValue());
            }

            @Override
            public void onAdClosed(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.placement + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitId());
                EventTracker.trackEvent(rewardedProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getUnitTag(), rewardedProvider.placement, StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getValue());
            }

            @Override
            public void onAdRewarded(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.placement + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitId());
            }
        });
        RewardedManager.start(interstitialKey);
    }
}
