/*
 * Wires up interstitial ads in two calls: init(Context) initializes the interstitial manager, sets
 * its factory and installs a listener, and init(Activity) starts the manager with appKey. The
 * listener logs every event, reports loads, clicks and closes to EventTracker, and on a failed
 * show forwards the provider's source to the Unity side. The static block fills appKey, this
 * class's maps and the interstitial group in SlotRegistry, which InterstitialAdapter reads.
 */
package settings;

import android.app.Activity;
import android.content.Context;

import app.ads.EventTracker;
import app.ads.LegacyAdFactory;

import codec.StringDecoder;

import com.zaldetec.legend.slides.SdkKeys;
import com.zaldetec.legend.slides.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import core.Logger;

import interstitial.InterstitialAdManager;
import interstitial.InterstitialListener;
import interstitial.InterstitialProvider;

import java.util.HashMap;
import java.util.Map;

public class SdkInitializer {
    public static String appKey;
    /**
     * Holds SdkKeys.TestSdkKeys.interstitialKeys after class loading.
     */
    public static HashMap<String, String> sharedSettings;
    /**
     * Holds SdkKeys.PrimarySdkKeys.interstitialKeys after class loading.
     */
    public static Map<String, String> extraSettings;

    public static void init(Context context) {
        // The manager is initialized with network ids before the factory and listener are set.
        InterstitialAdManager.init(context, SdkKeys.interstitialNetworkIds);
        InterstitialAdManager.setFactory(new LegacyAdFactory());
        // Loaded, clicked and closed send tracking events with the same argument shape;
        // load-failed and opened only log.
        InterstitialAdManager.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded(InterstitialProvider interstitialProvider) {
                // The log text joins decoded separators with the provider's source and unit tag.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + interstitialProvider.getSource() + StringDecoder.decode(new byte[]{}, "") + interstitialProvider.getUnitTag());
                EventTracker.trackEvent(interstitialProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), interstitialProvider.getUnitTag(), interstitialProvider.getPlacement(), StringDecoder.decode(new byte[]{}, ""), interstitialProvider.getValue());
            }

            @Override
            public void onAdLoadFailed(InterstitialProvider interstitialProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdOpened(InterstitialProvider interstitialProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClicked(InterstitialProvider interstitialProvider) {
                // The log text joins decoded separators with the provider's source, unit tag and
                // value.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + interstitialProvider.getSource() + StringDecoder.decode(new byte[]{}, "") + interstitialProvider.getUnitTag() + StringDecoder.decode(new byte[]{}, "") + interstitialProvider.getValue());
                EventTracker.trackEvent(interstitialProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), interstitialProvider.getUnitTag(), interstitialProvider.getPlacement(), StringDecoder.decode(new byte[]{}, ""), interstitialProvider.getValue());
            }

            @Override
            public void onAdClosed(InterstitialProvider interstitialProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                EventTracker.trackEvent(interstitialProvider.getSource(), StringDecoder.decode(new byte[]{}, ""), interstitialProvider.getUnitTag(), interstitialProvider.getPlacement(), StringDecoder.decode(new byte[]{}, ""), interstitialProvider.getValue());
            }

            @Override
            public void onAdShowFailed(InterstitialProvider interstitialProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // The provider's source string becomes the message payload sent to Unity.
                SdkInitializer.sendUnityMessage(interstitialProvider.getSource());
            }
        });
    }

    /**
     * When UnityPlayerActivity.directorInitSuccess is false the message is dropped without any log
     * or retry.
     */
    private static void sendUnityMessage(String message) {
        if (UnityPlayerActivity.directorInitSuccess) {
            // UnitySendMessage takes a target object name, a method name and a string argument.
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), message);
        }
    }

    /**
     * Starts the manager with appKey, which the static block has already set by the time this
     * static method can run.
     */
    public static void init(Activity activity) {
        InterstitialAdManager.start(SdkInitializer.appKey);
    }

    static {
        // Decoded once at class load, so every later start call uses the same key.
        appKey = StringDecoder.decode(new byte[]{}, "");
        sharedSettings = new HashMap<>();
        extraSettings = new HashMap<>();
        // Each map here receives exactly one source, so no key from one SdkKeys group overwrites
        // another.
        sharedSettings.putAll(SdkKeys.TestSdkKeys.interstitialKeys);
        SlotRegistry.interstitialGroup.labels.putAll(SdkKeys.BackupSdkKeys.interstitialKeys);
        // These unit ids are what InterstitialAdapter.getUnitMap returns.
        SlotRegistry.interstitialGroup.unitIds.putAll(SdkKeys.RegionSdkKeys.interstitialKeys);
        extraSettings.putAll(SdkKeys.PrimarySdkKeys.interstitialKeys);
    }
}
