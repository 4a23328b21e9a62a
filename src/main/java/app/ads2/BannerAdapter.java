/*
 * Wraps a Google Mobile Ads AdView as a banner provider for the ad framework. loadBanner builds a
 * fixed-size view, requests an ad and forwards the SDK's load, failure and open callbacks to the
 * base class notifications. attachAdView later moves that view into an AdBannerView's container
 * and ends that view's loading state, and recycle destroys the view. The adView field is the state
 * these methods share, so attachAdView does nothing until loadBanner has run at least once.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdBannerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import banner.AdConfig;
import banner.AdProvider;
import codec.StringDecoder;

import java.util.Map;

public class BannerAdapter extends AdProvider<AdBannerView> {

    static final String[] errorMessages = {
            StringDecoder.decode(new byte[]{},""),
            StringDecoder.decode(new byte[]{},""),
            StringDecoder.decode(new byte[]{},""),
            StringDecoder.decode(new byte[]{},"")};

    /**
     * Looks the code up by index in errorMessages: codes 0 to 3 get their own entry, and a
     * negative code or one of 4 or more falls back to the default string below.
     */
    static String errorMessage(int errorCode) {
        if (errorCode >= 0 && errorCode < errorMessages.length) {
            return errorMessages[errorCode];
        }
        return StringDecoder.decode(new byte[]{},"");
    }

    private AdView adView;

    public BannerAdapter(Context context, String id) {
        super(context, id);
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return settings.SlotRegistry.bannerGroup.unitIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{},"");
    }

    @Override
    public void loadBanner(AdConfig config) {
        // The base call runs before the view is built, and the adUnitId it is given is the
        // base-class field read after this call.
        super.loadBanner(config);
        adView = new AdView(this.mContext);
        // The banner is always 320 by 50 dp, whatever the config asks for.
        AdSize adSize = new AdSize(320, 50);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                BannerAdapter.this.notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Any SDK code, even an unknown one, yields a message through errorMessage, so
                // notifyFailed never gets an out-of-range lookup.
                String s = errorMessage(errorCode);
                BannerAdapter.this.notifyFailed(errorCode, s);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                BannerAdapter.this.notifyOpened(null);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void attachAdView(AdBannerView adBannerView) {

        if (adView != null) {
            // Both flags are set before the container is touched, whether or not the container or
            // loading view exist.
            adBannerView.pendingLoad = true;
            adBannerView.pendingShow = true;
            if (adBannerView.mLoadingView != null) {
                adBannerView.mLoadingView.setVisibility(View.GONE);
            }
            if (adBannerView.bannerContainer != null) {
                adBannerView.bannerContainer.setVisibility(View.VISIBLE);
            }
            // Move the banner into the container, detaching it from any previous parent
            if (adBannerView.bannerContainer != null) {
                if (adBannerView.bannerContainer.getChildCount() > 0) {
                    adBannerView.bannerContainer.removeAllViews();
                }
                // A View can have only one parent, and addView throws IllegalStateException while
                // adView still belongs to an earlier container, so it is removed from that parent
                // first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adBannerView.bannerContainer.addView(adView);
            }
            // Runs even when there is no container, so the loading state still ends.
            adBannerView.finishLoading();
        }
    }

    @Override
    public void detachAdView(AdBannerView adBannerView) {
    }

    public void recycle() {
        super.recycle();
        // recycle may run before any loadBanner, when adView is still null.
        if (adView != null) {
            adView.destroy();
        }
    }
}
