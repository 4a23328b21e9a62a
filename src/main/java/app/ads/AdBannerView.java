/*
 * Banner target that swaps a loading placeholder for the ad view and reports the display to its
 * controller. initView shows the placeholder and hides the ad. onAdLoaded reveals the ad only
 * while both pending flags are still set, then clears them. Any later load shows the placeholder
 * again.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.zaldetec.legend.slides.R;

import banner.AdTarget;
import banner.BannerController;

public class AdBannerView extends AdTarget{
    private BannerController adController;
    public ViewGroup bannerContainer;
    public View mLoadingView;
    public View mAdView;
    // Both are cleared once the ad view has been shown
    public boolean pendingLoad =true;
    public boolean pendingShow=true;
    public AdBannerView(BannerController adController, View baseView, boolean initMedia) {
        super(adController, baseView, initMedia);
        this.adController = adController;
    }

    @Override
    public void initView() {
        // Any of these views may be missing from the layout, so each later visibility change is
        // null-checked.
        mLoadingView = findViewById(R.id.ad_loading_view);
        mAdView = findViewById(R.id.ad_view);
        bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (mAdView != null) {
            mAdView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Once both flags are cleared below, later loads take the else branch unless a caller
        // resets these public fields.
        if (pendingLoad && pendingShow) {
            if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
            if (mAdView != null) mAdView.setVisibility(View.VISIBLE);
            pendingLoad=false;
            pendingShow=false;
            if(adController!=null) {
                adController.onAdShown(view, ad);
            }
        } else {
            if (mLoadingView != null) mLoadingView.setVisibility(View.VISIBLE);
            if (mAdView != null) mAdView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void recycle() {
        super.recycle();
    }
}
