/*
 * Connects to Tapjoy and, once connected, requests content for a placement and shows it, covering
 * the request with the inherited loading indicator. connectTapjoy has to run first, because
 * showTapjoyContent does nothing while Tapjoy.isConnected() is false. The connection results and
 * the content, purchase and reward events are only logged. The one piece of state this class
 * changes is the loading indicator, shown before the request and hidden on its success or failure.
 */
package app.offerwall;

import android.util.Log;

import codec.StringDecoder;

import com.zaldetec.legend.slides.App;
import com.zaldetec.legend.slides.SlideConstants;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import loading.LoadingHelper;

public class TapjoyAds extends LoadingHelper {


    public void connectTapjoy() {
        try {
            // Hashtable rejects null values, so a null App.UID throws here; the catch below prints
            // it and no connect is attempted.
            Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
            connectFlags.put(StringDecoder.decode(new byte[]{}, ""), App.UID);
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
            // Uses the activity set by the owner. Both callbacks only log, so a failed connect
            // leaves Tapjoy unconnected and later show calls silently do nothing.
            Tapjoy.connect(activity, SlideConstants.fallbackUrl, connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onConnectFailure() {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }
            });
        } catch (Exception e) {
            // Exceptions during connect setup are printed and swallowed; callers get no signal.
            e.printStackTrace();
        }
    }


    public void showTapjoyContent() {

        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + Tapjoy.isConnected());
        if (Tapjoy.isConnected()) {
            // Shown before the asynchronous request; both the success and the failure callback
            // hide it, so the indicator does not stay up.
            showLoading();

            Tapjoy.getPlacement("", new TJPlacementListener() {
                @Override
                public void onRequestSuccess(TJPlacement tjPlacement) {
                    // Loading is hidden before the content is shown, so the indicator does not sit
                    // on top of it.
                    hideLoading();
                    // Content is shown as soon as the request succeeds; onContentReady below only
                    // logs and does not gate this call.
                    tjPlacement.showContent();
                }

                @Override
                public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tjError.message);
                    hideLoading();
                }

                @Override
                public void onContentReady(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onContentShow(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tjPlacement.getName());
                }

                @Override
                public void onContentDismiss(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                    // Reward requests are only logged; nothing is granted or recorded in this
                    // class.
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onClick(TJPlacement tjPlacement) {

                }
            }).requestContent();

        }
    }

    protected TapjoyAds() {
        // As in OfferwallAds, the activity field is set by the owner after construction.
        super(null);
    }
}
