/*
 * Calls the push click receiver and the network change receiver directly and checks their effects
 * through Robolectric's record of started activities and its captured log.
 */
package com.zaldetec.legend.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zaldetec.legend.slides.sdk.upush.SlideyFbNotificationBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // The event type and the message share one hidden extra key.
    @Test
    public void pushClickReportsEvent10AndOpensTheLauncher() {
        // Event 10 is the only one of the tried values that is expected to open the launcher and
        // report.
        new SlideyFbNotificationBroadcast().onReceive(app, new Intent().putExtra("", 10));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
        // The reported click shows in the log as the analytics call with a null map.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent  null")));
    }

    @Test
    public void otherPushEventsOpenNothing() {
        // Event 11, event 3 and an intent with no extra at all must each neither start an activity
        // nor log the click event.
        new SlideyFbNotificationBroadcast().onReceive(app, new Intent().putExtra("", 11));
        new SlideyFbNotificationBroadcast().onReceive(app, new Intent().putExtra("", 3));
        new SlideyFbNotificationBroadcast().onReceive(app, new Intent());

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().noneMatch(l -> l.msg.equals("onEvent  null")));
    }

    @Test
    public void networkChangeReachesTheGame() {
        // Constructing the receiver registers it with the application, which is what lets the
        // broadcast below reach it.
        new SlidesNetworkChangedReceiver(app);
        app.sendBroadcast(new Intent(""));
        // Robolectric delivers broadcasts on the main looper, so nothing arrives until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        // Success is a call logged under the Unity tag with the argument false.
        assertTrue(ShadowLog.getLogsForTag("Unity").stream().anyMatch(l -> l.msg.equals(".(false)")));
    }
}
