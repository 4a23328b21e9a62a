/*
 * Tests the interstitial wrapper and AdEventReporter under Robolectric, reading results from the
 * Events and Analytics log tags and from a list of listener callbacks. The first test drops the
 * listener after the ad is shown, so later click and close callbacks never reach the list while
 * the trackers still get their events. The other tests call AdEventReporter and two network-name
 * tables directly.
 */
package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import ad.AdError;
import ad.AdInfo;
import ad.InterstitialListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ATInterstitialWrapperTest {

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void forwardsToItsListenerAndReportsClicksAndImpressions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared after the activity is built so only the wrapper's own log lines remain.
        ShadowLog.clear();
        List<String> heard = new ArrayList<>();
        ATInterstitialWrapper wrapper = new ATInterstitialWrapper(activity, "placement-1");
        wrapper.setAdListener(new InterstitialListener() {
            public void onInterstitialAdLoaded() { heard.add("loaded"); }
            public void onInterstitialAdLoadFail(AdError error) { heard.add("failed"); }
            public void onInterstitialAdClicked(AdInfo info) { heard.add("clicked"); }
            public void onInterstitialAdShow(AdInfo info) { heard.add("show"); }
            public void onInterstitialAdClose(AdInfo info) { heard.add("close"); }
            public void onInterstitialAdVideoStart(AdInfo info) { heard.add("start"); }
            public void onInterstitialAdVideoEnd(AdInfo info) { heard.add("end"); }
            public void onInterstitialAdVideoError(AdError error) { heard.add("error"); }
        });
        wrapper.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wrapper.isAdReady());
        wrapper.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        // With the listener removed before the click, only loaded, show and start are recorded,
        // but the click is still logged to Events.
        wrapper.setAdListener(null);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "show", "start"), heard);
        // After the dismissal the wrapper no longer reports an ad as ready, so each load serves
        // one show.
        assertFalse(wrapper.isAdReady());
        assertEquals(List.of("logAd topon_0 interstitial placement-1  impression 0.0",
                "logAd topon_0 interstitial placement-1  click 0.0"), logs("Events"));
        // Only the impression reaches Analytics, tagged with ad_type interstitial.
        assertEquals(List.of("AdImpression Bundle[{ad_type=interstitial}]"), logs("Analytics"));
    }

    @Test
    public void onlyImpressionsRenameVideoForTheTracker() {
        ShadowLog.clear();
        // Network id 2 is reported as admob in the Events lines below.
        AdInfo info = new AdInfo(2, "unit", 0.5);
        AdEventReporter.reportAdEvent("click", "video", info);
        AdEventReporter.reportAdEvent("impression", "video", info);
        // Both events keep the type video in the Events log, but only the impression is sent to
        // Analytics, and there as rewarded_video.
        assertEquals(List.of("logAd admob video unit  click 0.5", "logAd admob video unit  impression 0.5"), logs("Events"));
        assertEquals(List.of("AdImpression Bundle[{ad_type=rewarded_video}]"), logs("Analytics"));
    }

    @Test
    public void networkNameTables() {
        // For ids it does not name, AdEventReporter gives topon_ plus the id and AdNetworkNames
        // gives unknown_ plus the id; the two tables also name 15 and 211 differently.
        assertEquals("pangle", AdEventReporter.networkName(15));
        assertEquals("topon_40", AdEventReporter.networkName(40));
        assertEquals("topon_211", AdEventReporter.networkName(211));
        assertEquals("toutiao", com.ads.AdNetworkNames.networkName(15));
        assertEquals("topon", com.ads.AdNetworkNames.networkName(211));
        assertEquals("unknown_27", com.ads.AdNetworkNames.networkName(27));
    }
}
