/*
 * Robolectric tests that drive the game activity and the ad layers behind it, checking results
 * through log lines that ShadowLog captures under the MobclickAgent and Unity tags. setUp builds
 * UnityPlayerActivity through its lifecycle, drains the main looper and then clears the log, so
 * each test sees only its own entries. Tests that change shared static state, such as slot unit
 * ids or the rewarded factory, have effects that outlast the method; the unit-id change is put
 * back in a finally block.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.zaldetec.legend.slides.UnityPlayerActivity;

import java.util.List;
import java.util.stream.Collectors;

import rewarded.RewardedFactory;
import rewarded.RewardedManager;
import rewarded.RewardedProvider;
import settings.SdkInitializer;
import settings.SlotRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        ShadowLog.clear();
    }

    private static void idle() {
        // Runs every task queued on the main looper now, so posted callbacks have fired before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text of one tag's entries, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    // With the hidden, empty unit id the interstitial adapter stops; a unit id lets it load.
    @Test
    public void interstitialPreloadsOnceItHasAUnitIdAndReportsTheLoad() {
        SdkInitializer.init(activity);
        idle();
        // An empty list shows that this init reported no load.
        assertEquals(List.of(), logs("MobclickAgent"));

        // The finally block restores the stored value even if init throws, so later tests see the
        // same registry.
        SlotRegistry.interstitialGroup.unitIds.put("", "unit-1");
        try {
            SdkInitializer.init(activity);
            idle();
        } finally {
            SlotRegistry.interstitialGroup.unitIds.put("", "");
        }
        // After the second init, with a unit id present, exactly one load report has been logged.
        assertEquals(List.of("onEvent  "), logs("MobclickAgent"));
    }

    @Test
    public void rewardedVideoShowsRewardsAndClosesWithMessagesToUnity() {
        AdUnityBridge bridge = new AdUnityBridge(activity, "Game");
        bridge.showAd("Game");
        idle();
        // The rewarded ad is shown as a dialog; clicking the first content child and then
        // dismissing it drives the click, reward and close callbacks.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        idle();

        // shown, clicked, then the reward and the close
        assertEquals(List.of(".(Game)", ".(Game)", ".(Game)", ".(Game)"), logs("Unity"));
        // After the close, the placement no longer reports a loaded ad.
        assertFalse(bridge.isLoaded("Game"));
    }

    /**
     * A provider whose readiness the test sets by hand, with fail and finish firing the base class
     * notifications on demand, so the test controls when and in what order callbacks arrive.
     */
    static class Network extends RewardedProvider {
        boolean ready;

        Network(Activity activity) {
            super(activity, "");
        }

        public String getUnitId() {
            return "unit";
        }

        public String getName() {
            return "network";
        }

        public void showRewardedAd() {
            notifyOpened();
        }

        public boolean isRewardedReady() {
            return ready;
        }

        public void loadRewardedAd() {
            // Loading only signals that a load began; whether it fails or becomes ready is decided
            // later by the test.
            onLoadStarted();
        }

        void fail() {
            notifyFailed(3, "no fill");
        }

        /**
         * The reward is notified before the close, so listeners see the reward first.
         */
        void finish(boolean rewarded) {
            if (rewarded) {
                notifyRewarded();
            }
            notifyClosed();
        }
    }

    @Test
    public void bridgeRetriesOnLoadAndSendsTheRewardOnlyAfterOne() {
        Network[] network = new Network[1];
        // Each provider the factory builds goes into the one-slot array, so the test can reach the
        // provider the manager created.
        RewardedManager.setFactory(new RewardedFactory() {
            @Override
            public RewardedProvider createProvider(Activity context, int adType, String placementId) {
                return network[0] = new Network(context);
            }
        });
        RewardedManager.start("");
        AdUnityBridge bridge = new AdUnityBridge(activity, "Game");

        bridge.showAd("Game");
        // Showing with nothing ready sends one message to Unity.
        assertEquals(1, logs("Unity").size());
        network[0].fail();
        assertEquals(2, logs("Unity").size());
        // A repeated failure adds no message, so only the first failure reaches Unity.
        network[0].fail();
        assertEquals(2, logs("Unity").size());

        network[0].ready = true;
        bridge.showAd("Game");
        network[0].finish(false);
        // A show without a reward adds two messages, taking the count from two to four.
        assertEquals(4, logs("Unity").size());
        bridge.showAd("Game");
        network[0].finish(true);
        // A rewarded session adds three messages, from four to seven; the reward is the one extra.
        assertEquals(7, logs("Unity").size());
    }

    @Test
    public void eventsAndErrorMessages() {
        EventTracker.trackEvent("shown", "unit", "block", "seat", "video", 1.5);
        // The line joins unit and type with no gap, then a space and the event name; block, seat
        // and value do not appear.
        assertEquals(List.of("onEvent unitvideo shown"), logs("MobclickAgent"));
        // every hidden message is empty, so known and unknown codes both fall back to the code
        assertEquals("1", ErrorMessages.getMessage(1));
        assertEquals("-4", ErrorMessages.getMessage(-4));
    }
}
