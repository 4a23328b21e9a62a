/*
 * Sets up the banner and native ad manager and attaches a listener that logs each ad event and
 * reports loads, clicks and closes to EventTracker. The static block runs when the class is first
 * loaded, before init can run, and copies keys from the SdkKeys groups into this class's maps and
 * the shared banner group in SlotRegistry. BannerAdapter later reads that group's unitIds.
 */
package settings;

import android.content.Context;
import android.view.View;

import app.ads.AdFactory;
import app.ads.EventTracker;

import banner.AdListener;
import banner.AdManager;
import banner.AdProvider;

import codec.StringDecoder;

import com.zaldetec.legend.slides.SdkKeys;

import core.Logger;

import java.util.HashMap;
import java.util.Map;

public class BannerInitializer {
    public static final String appId = StringDecoder.decode(new byte[]{}, "");
    /**
     * Holds SdkKeys.TestSdkKeys.bannerKeys after class loading.
     */
    public static Map<String, String> bannerSettings;
    /**
     * Holds SdkKeys.PrimarySdkKeys.bannerKeys after class loading.
     */
    public static Map<String, String> nativeSettings;

    /**
     * Registers the factory first, then initializes AdManager with the banner and native network
     * ids, then installs the listener.
     */
    public static void init(Context context) {
        AdManager.setFactory(new AdFactory());
        AdManager.init(context, SdkKeys.bannerNetworkIds, SdkKeys.nativeNetworkIds);
        // Only onAdLoaded, onAdClicked and onAdClosed send tracking events; the failed, shown and
        // opened callbacks only log.
        AdManager.setListener(new AdListener() {
            @Override
            public void onAdLoaded(View view, AdProvider adProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // The format argument is one of two decoded labels, picked by whether the provider
                // reports a native ad.
                EventTracker.trackEvent(adProvider.getSource(), adProvider.isNative() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, ""), adProvider.getUnitTag(), adProvider.getPlacement(), StringDecoder.decode(new byte[]{}, ""), adProvider.getValue());
            }

            @Override
            public void onAdFailed(View view, AdProvider adProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdShown(View view, AdProvider adProvider, Object extra, String message) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClicked(View view, AdProvider adProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                EventTracker.trackEvent(adProvider.getSource(), adProvider.isNative() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, ""), adProvider.getUnitTag(), adProvider.getPlacement(), StringDecoder.decode(new byte[]{}, ""), adProvider.getValue());
            }

            @Override
            public void onAdOpened(View view, AdProvider adProvider) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClosed(View view, AdProvider adProvider) {
                // The log text joins decoded separators with the provider's source, unit tag and
                // value.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adProvider.getSource() + StringDecoder.decode(new byte[]{}, "") + adProvider.getUnitTag() + StringDecoder.decode(new byte[]{}, "") + adProvider.getValue());
                String source = adProvider.getSource();
                String format = adProvider.isNative() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
                // Same event shape as the load and click handlers, with the format picked into a
                // local first.
                EventTracker.trackEvent(source, format, adProvider.getUnitTag(), adProvider.getPlacement(), StringDecoder.decode(new byte[]{}, ""), adProvider.getValue());
            }
        });
    }

    static {
        // Each map here receives exactly one source, so no key from one SdkKeys group overwrites
        // another.
        bannerSettings = new HashMap<>();
        nativeSettings = new HashMap<>();
        bannerSettings.putAll(SdkKeys.TestSdkKeys.bannerKeys);
        SlotRegistry.bannerGroup.labels.putAll(SdkKeys.BackupSdkKeys.bannerKeys);
        // These unit ids are what BannerAdapter.getUnitMap returns.
        SlotRegistry.bannerGroup.unitIds.putAll(SdkKeys.RegionSdkKeys.bannerKeys);
        nativeSettings.putAll(SdkKeys.PrimarySdkKeys.bannerKeys);
    }
}
