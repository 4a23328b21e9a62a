/*
 * Checks the start path from the application object through the splash launcher to the game
 * screen, and what that screen builds: the player view, the network receiver, the ad bridge and
 * the bottom banner. startGame is the shared route: it waits out the id fetch, runs the launcher,
 * checks that it forwards to UnityPlayerActivity and finishes, and starts that screen with the
 * forwarded intent. Two further tests cover the splash's polling for the advertising id and the
 * crash filter the application installs.
 */
package com.zaldetec.legend.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdUnityBridge;
import banner.AdListener;
import banner.AdManager;
import core.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static ActivityController<UnityPlayerActivity> startGame() throws Exception {
        // The id fetch must be done first, or the launcher would still be waiting for it and fire
        // no intent.
        InstallReferrerTrackerTest.awaitIdFetch();
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertTrue(launcher.isFinishing());
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        assertEquals(UnityPlayerActivity.class.getName(), screen);
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup();
        // Runs the work the game screen posted during setup, such as the banner load.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    @Test
    public void startsTheGameScreenWithItsOverlayReceiverAdsAndBanner() throws Exception {
        // These holders are filled by the application's onCreate, before any activity runs.
        assertSame(app, AppContextHolder.appContext);
        assertSame(AppActivity.class, AppContextHolder.launcherActivityClass);
        assertSame(App.getGson(), AppContextHolder.gson);
        // Exactly two config log lines are expected from application start.
        assertEquals(2, ShadowLog.getLogsForTag("UMConfigure").size());

        Activity game = startGame().get();
        assertTrue(UnityPlayerActivity.directorInitSuccess);
        assertSame(game, AppContextHolder.context);
        ViewGroup player = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player instanceof UnityPlayer);
        assertTrue(player.getChildAt(0) instanceof RelativeLayout);
        // The player holds the RelativeLayout first and exactly one other view.
        assertEquals(2, player.getChildCount());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof SlidesNetworkChangedReceiver));
        // An ad for the Game placement must already be loaded once the screen is up.
        assertTrue(new AdUnityBridge(game, "Game").isLoaded("Game"));
    }

    @Test
    public void bottomBannerShowsThePlaceholderAdAndHidesTheLoadingView() throws Exception {
        ActivityController<UnityPlayerActivity> controller = startGame();
        Activity game = controller.get();
        ViewGroup container = game.findViewById(R.id.ad_banner_view);
        AdView adView = (AdView) container.getChildAt(0);
        // The banner's first child is the placeholder text view reading Ad.
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, game.findViewById(R.id.ad_loading_view).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.ad_view).getVisibility());

        int events = ShadowLog.getLogsForTag("MobclickAgent").size();
        adView.getChildAt(0).performClick();
        // One click must add exactly one analytics log line.
        assertEquals(events + 1, ShadowLog.getLogsForTag("MobclickAgent").size());

        List<String> heard = new ArrayList<>();
        // The proxy records the name of each listener method called; it is installed after the
        // first load, so only events from the resume below are heard.
        AdManager.setListener((AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> heard.add(method.getName())));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming must load and show the banner again, in that order and with nothing
        // else.
        assertEquals(List.of("onAdLoaded", "onAdShown"), heard);
    }

    @Test
    public void splashWaitsTenTimes200MsForTheAdvertisingId() throws Exception {
        InstallReferrerTrackerTest.awaitIdFetch();
        // With the id marked as not fetched, the launcher polls every 200 ms and gives up after
        // ten polls, so nothing starts at 1900 ms but something has by 2000 ms.
        App.isfetchedIDFA = false;
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(launcher).getNextStartedActivity() != null);

        // A second launcher sees the flag turn true after 400 ms, and its next 200 ms poll starts
        // the next screen well before the ten-poll limit.
        Activity waiting = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        App.isfetchedIDFA = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(waiting).getNextStartedActivity() != null);
    }

    @Test
    public void crashFilterSwallowsMatchingCrashesOffTheMainThreadOnly() throws Exception {
        List<Throwable> forwarded = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler must be in place before onCreate runs, so the filter that onCreate
        // installs wraps it and forwards to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> forwarded.add(e));
        try {
            ((App) app).onCreate();
            Thread.UncaughtExceptionHandler filter = Thread.getDefaultUncaughtExceptionHandler();
            // Thread id 1 is taken as the main thread.
            Thread main = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getId() == 1).findFirst().get();
            Thread worker = new Thread(() -> { });
            Throwable onMain = new RuntimeException("gms");
            Throwable matching = new RuntimeException("gms");
            // All three exceptions carry the same message, so only the thread and the stack trace
            // separate the forwarded cases from the swallowed one.
            Throwable noStack = new RuntimeException("gms");
            noStack.setStackTrace(new StackTraceElement[0]);

            filter.uncaughtException(main, onMain);
            filter.uncaughtException(worker, matching);
            filter.uncaughtException(worker, noStack);
            // The exception on the main thread and the one with an empty stack are forwarded; the
            // worker exception with a normal stack is swallowed.
            assertEquals(List.of(onMain, noStack), forwarded);
        } finally {
            // Restores the handler so the filter does not outlive this test.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
