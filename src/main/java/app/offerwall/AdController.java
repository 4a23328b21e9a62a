/*
 * Builds one Tapjoy helper and one offerwall helper bound to the same activity, then forwards
 * initialize and show calls to them, skipping any helper that is null.
 */
package app.offerwall;

import android.app.Activity;

import loading.LoadingHelper;

public class AdController extends LoadingHelper {

    private TapjoyAds tapjoy;
    private OfferwallAds offerwall;

    public AdController(Activity activity) {
        super(activity);
        tapjoy = new TapjoyAds();
        // The helpers pass null to their base constructor, so the activity field is set here right
        // after construction.
        tapjoy.activity = activity;
        offerwall = new OfferwallAds();
        offerwall.activity = activity;
    }

    public void initialize() {
        if (offerwall != null) offerwall.initialize();
        // Tapjoy content is only requested once connected, and this is where the connection is
        // started.
        if (tapjoy != null) tapjoy.connectTapjoy();

    }

    public void showOfferwall() {
        if (offerwall != null) offerwall.showOfferwall();

    }


    public void showTapjoy() {
        if (tapjoy != null) tapjoy.showTapjoyContent();

    }

    public void reset() {

    }
}
