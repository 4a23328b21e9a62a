/*
 * Drives the install referrer tracker against a scripted InstallReferrerClient and checks what it
 * stores, reports and passes on. The client's answer and service state are static and set before
 * init, so each test sets them first, calls init on the tracker singleton, then idles the main
 * looper so the posted work runs. setUp clears the tracker's static flags and the stored value and
 * installs a recording listener, and tearDown puts the client back to a normal service with no
 * referrer.
 */
package com.zaldetec.legend.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTrackerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects every string the tracker hands to AppContextHolder.referrerListener, so a test can
     * check both whether and with what the listener was called.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Lets the app's own background fetch finish before the reset below, so that fetch cannot
        // write over the value the tests read back.
        awaitIdFetch();
        shadowOf(Looper.getMainLooper()).idle();
        // The tracker is a singleton with static flags that outlive a single test, so they are
        // reset here by reflection so each test starts unreferred and with no retries counted.
        setStatic("installReferred", false);
        setStatic("retryCount", 0);
        util.AppUtils.putAndCommitKey(app, "", "");
        AppContextHolder.referrerListener = told::add;
    }

    @After
    public void tearDown() {
        InstallReferrerClient.handOver(null, 0, 0);
        InstallReferrerClient.setServiceState(InstallReferrerClient.ServiceState.NORMAL);
        AppContextHolder.referrerListener = null;
    }

    @Test
    public void storesTheReferrerCutAt1024ReportsItsParametersAndTellsTheListener() {
        // The referrer is 14 characters of prefix plus 1100 padding characters, 1114 in all, so
        // the tracker must cut it to its first 1024.
        String referrer = "?=organic&pad=" + "a".repeat(1100);
        InstallReferrerClient.handOver(referrer, 1, 2);
        InstallReferrerTracker.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();

        String stored = util.AppUtils.getByKey(app, "", "");
        assertEquals(referrer.substring(0, 1024), stored);
        // The listener hears the cut value exactly once, and is then cleared, so it fires a single
        // time.
        assertEquals(List.of(stored), told);
        assertNull(AppContextHolder.referrerListener);
        // The logged event map holds only the organic parameter; the pad parameter does not appear
        // in it.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent  {=organic}")));
    }

    @Test
    public void otherAnswersStoreNothing() {
        InstallReferrerClient.handOver("?=organic", 0, 0);
        InstallReferrerTracker.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        InstallReferrerClient.handOver(null, 0, 0);
        InstallReferrerTracker.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        InstallReferrerClient.setServiceState(InstallReferrerClient.ServiceState.UNAVAILABLE);
        InstallReferrerTracker.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", util.AppUtils.getByKey(app, "", ""));
        assertTrue(told.isEmpty());
    }

    @Test
    public void reconnectsAtOnce100TimesThenEvery3MinutesUntil120() {
        InstallReferrerClient.setServiceState(InstallReferrerClient.ServiceState.DISCONNECTS);
        InstallReferrerTracker.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextScheduledTaskTime is an absolute uptime, so the current uptime is subtracted to
        // get the delay of the first timed retry.
        assertEquals(Duration.ofMinutes(3), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis())));

        // Each three-minute step runs one timed retry, which schedules the next one while the
        // limit has not been reached.
        for (int i = 0; i < 18; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        }
        assertFalse(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // A zero next-task time means nothing is left on the main looper, so retrying has stopped.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    // The app stores the advertising id under the same hidden key, from a thread of its own.
    static void awaitIdFetch() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matches threads whose class is nested in App; each join waits at most 2 seconds, so
            // a stuck thread slows the test but cannot hang it.
            if (thread.getClass().getName().startsWith(App.class.getName() + "$")) {
                thread.join(2000);
            }
        }
    }

    private static void setStatic(String name, Object value) throws Exception {
        // Throws NoSuchFieldException if the tracker's field is renamed; the null target in set
        // works because the field is static.
        Field field = InstallReferrerTracker.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
