/*
 * Wires up the rewarded ad manager. The static block copies four key sets from SdkKeys, two into
 * this class's maps and two into SlotRegistry.rewardedGroup. init then gives RewardedManager the
 * network ids, an ActivityAdFactory and a listener, and only after that calls start with
 * rewardedKey. The listener logs every ad event through Logger. It reports load, show, click and
 * close to EventTracker with the provider's source, unit tag, placement and value; failures and
 * rewards are only logged.
 */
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

public class RewardedInitializer {
    /**
     * Filled once from the test key set when the class loads; the map is public and mutable.
     */
    public static Map<String, String> rewardedSettings = new HashMap<>();
    /**
     * Filled once from the primary key set when the class loads.
     */
    public static Map<String, String> rewardedLabels = new HashMap<>();
    /**
     * Computed once at class load and passed to RewardedManager.start at the end of init.
     */
    public static String rewardedKey = StringDecoder.decode(new byte[]{}, "");

    static {
        // Runs once, on first use of this class; putAll replaces any entry the target map already
        // had under the same key.
        rewardedSettings.putAll(SdkKeys.TestSdkKeys.rewardedKeys);
        SlotRegistry.rewardedGroup.labels.putAll(SdkKeys.BackupSdkKeys.rewardedKeys);
        // RewardedVideoAdapter.getUnitId reads this map, so adapters find unit ids only after this
        // block has run.
        SlotRegistry.rewardedGroup.unitIds.putAll(SdkKeys.RegionSdkKeys.rewardedKeys);
        rewardedLabels.putAll(SdkKeys.PrimarySdkKeys.rewardedKeys);
    }

    public static void init(Activity activity) {
        // start comes last, so the manager already has its network ids, factory and listener when
        // it starts.
        RewardedManager.init(activity, SdkKeys.rewardedNetworkIds);
        RewardedManager.setFactory(new ActivityAdFactory());
        // One listener serves every rewarded provider; each callback gets its provider, so
        // placement, unit and value come from the provider and not from state kept here.
        RewardedManager.setListener(new RewardedListener() {
            @Override
            public void onAdLoaded(RewardedProvider rewardedProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.placement + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitId());
                // The loaded, shown, clicked and closed reports all pass the same arguments in
                // this order: source, a fixed label, unit tag, placement, a second fixed label,
                // then the provider's value.
                EventTracker.trackEvent(rewardedProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getUnitTag(), rewardedProvider.placement, StringDecoder.decode(new byte[]{}, ""), rewardedProvider.getValue());
            }

            @Override
            public void onAdFailed(RewardedProvider rewardedProvider) {
                // The failure callback logs no provider detail and sends no tracking event.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdShowFailed(RewardedProvider rewardedProvider, int code, String message) {
                // The code and message given to this callback are neither logged nor tracked.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdShown(RewardedProvider rewardedProvider) {
                // Unlike the other log lines, this one prints source, unit tag and value instead
                // of placement and unit id.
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
                // The reward is only logged; nothing is tracked for it here.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rewardedProvider.placement + StringDecoder.decode(new byte[]{}, "") + rewardedProvider.getUnitId());
            }
        });
        RewardedManager.start(rewardedKey);
    }
}
