/*
 * Checks that LoadingOverlay adds one view to the parent it is given and takes it away again once
 * hide's fade has had time to run.
 */
package com.zaldetec.legend.slides;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingOverlayTest {

    @Test
    public void showAddsTheOverlayAndHideFadesItOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);

        LoadingOverlay.getInstance().show(activity, parent);
        assertEquals(1, parent.getChildCount());

        LoadingOverlay.getInstance().hide();
        // Advancing 600 ms of virtual time must cover the fade animation and the removal after it;
        // a slower fade would leave the child in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, parent.getChildCount());
    }
}
