/*
 * Checks that AdController.initialize, once the main looper has run, makes the offerwall available
 * and connects Tapjoy. It then checks that both show calls fail with
 * StringIndexOutOfBoundsException while setting up the loading dialog.
 */
package app.offerwall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tapjoy.Tapjoy;

import mediation.LifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    // The loading dialog's colour is a hidden, empty string, which Color.parseColor refuses.
    @Test
    public void initializesOfferwallAndTapjoyThenShowsUpToTheLoadingDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController controller = new AdController(activity);
        controller.initialize();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LifecycleTracker.isOfferwallAvailable());
        assertTrue(Tapjoy.isConnected());
        assertThrows(StringIndexOutOfBoundsException.class, controller::showOfferwall);
        assertThrows(StringIndexOutOfBoundsException.class, controller::showTapjoy);
        // The activity is not finishing after both failures, so the exceptions do not close the
        // screen.
        assertFalse(activity.isFinishing());
    }
}
