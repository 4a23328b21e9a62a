/*
 * Places a bottom-aligned banner layout in the given FrameLayout and drives a BannerController
 * from lifecycle calls. onResume requests a banner into the inflated view. onDestroy recycles the
 * controller and detaches the view.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaldetec.legend.slides.R;

import banner.BannerController;
import codec.StringDecoder;

public class BottomBannerAd {
    private View adView;
    private boolean resumed =false;
    private BannerController adController;

    public BottomBannerAd(Activity context, FrameLayout container) {
        adView = LayoutInflater.from(context).inflate(R.layout.slides_ad_bottom_layout, null);
        container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initView();
    }

    private void initView() {
        adController = new BannerController();
    }

    public void onResume() {
        // Each onResume call issues a new load into the same inflated view.
        adController.load(StringDecoder.decode(new byte[]{}, ""), false)
                .into(adView);
        resumed=true;
    }

    public void onDestroy() {
        adController.recycle();
        resumed = false;
        // The check means a view that is already detached, or a repeated onDestroy call, skips the
        // removal.
        if(adView!=null&&adView.getParent()!=null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
