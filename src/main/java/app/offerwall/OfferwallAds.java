/*
 * Shows an offerwall through LifecycleTracker and ties it to the inherited loading indicator.
 * initialize registers a listener that logs availability and errors, and hides loading when the
 * wall becomes ready or closes. showOfferwall raises the indicator and asks the tracker to show,
 * so the listener must be in place first for the indicator to be hidden again.
 */
package app.offerwall;

import android.util.Log;

import codec.StringDecoder;

import com.zaldetec.legend.slides.App;

import mediation.LifecycleTracker;

import errors.OfferwallError;

import listeners.OfferwallListener;

import loading.LoadingHelper;

public class OfferwallAds extends LoadingHelper {

    public void initialize() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
        LifecycleTracker.setListener(new OfferwallListener() {
            @Override
            public void onAvailabilityChanged(boolean b) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + b);
            }


            @Override
            public boolean onEvent(int i, int i1, boolean b) {
                return false;
            }

            @Override
            public void onFailure(OfferwallError offerwallError) {

            }

            @Override
            public void onOfferwallReady() {
                // Hides the indicator raised in showOfferwall once the wall is ready to display.
                hideLoading();
            }

            @Override
            public void onError(OfferwallError offerwallError) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + offerwallError.getErrorMessage());
            }

            @Override
            public void onOfferwallClosed() {
                // Closing also hides loading, covering the case where the ready callback did not
                // arrive.
                hideLoading();
            }
        });
    }

    public void showOfferwall() {
        // With no wall available nothing happens and no loading indicator is shown.
        if (LifecycleTracker.isOfferwallAvailable()) {
            showLoading();
            LifecycleTracker.show();
        }
    }

    protected OfferwallAds() {
        // The activity is left to the owner to set after construction, as AdController does.
        super(null);
    }
}
