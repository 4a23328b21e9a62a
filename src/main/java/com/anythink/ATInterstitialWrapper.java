/*
 * Wraps one interstitial ad for a single placement, tying it to the activity given at
 * construction. The constructor installs one internal listener on the ad. That listener forwards
 * every callback to the listener set later through setAdListener, if there is one. Click and show
 * callbacks are also sent to AdEventReporter, whether or not an outside listener is set. Callers
 * load, check isAdReady, then show.
 */
package com.anythink;

import ad.AdError;
import ad.AdInfo;

import android.app.Activity;

import ad.InterstitialAd;
import ad.InterstitialListener;

public class ATInterstitialWrapper {
    private final Activity activity;
    private InterstitialAd interstitialAd;
    /**
     * Null until setAdListener is called, and may be replaced at any time; callbacks that arrive
     * while it is null are dropped, apart from the reporting done for clicks and shows.
     */
    private InterstitialListener mListener;
    public ATInterstitialWrapper(Activity activity, String placeId) {
        this.activity = activity;
        interstitialAd = new InterstitialAd(activity, placeId);
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (mListener != null) {
                    mListener.onInterstitialAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (mListener != null) {
                    mListener.onInterstitialAdLoadFail(adError);
                }
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                if (mListener != null) {
                    mListener.onInterstitialAdClicked(adInfo);
                }
                // Reporting runs after the outside listener returns, so an exception thrown by
                // that listener stops the click report.
                AdEventReporter.reportAdEvent("click", "interstitial", adInfo);
            }

            @Override
            public void onInterstitialAdShow(AdInfo adInfo) {
                if (mListener != null) {
                    mListener.onInterstitialAdShow(adInfo);
                }
                // An impression is reported for each show callback, and AdEventReporter also
                // forwards it to the analytics tracker.
                AdEventReporter.reportAdEvent("impression", "interstitial", adInfo);
            }

            @Override
            public void onInterstitialAdClose(AdInfo adInfo) {
                if (mListener != null) {
                    mListener.onInterstitialAdClose(adInfo);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(AdInfo adInfo) {
                if (mListener != null) {
                    mListener.onInterstitialAdVideoStart(adInfo);
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(AdInfo adInfo) {
                if (mListener != null) {
                    mListener.onInterstitialAdVideoEnd(adInfo);
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError error) {
                if (mListener != null) {
                    mListener.onInterstitialAdVideoError(error);
                }
            }
        });
    }
    public boolean isAdReady() {
        return interstitialAd.isAdReady();
    }

    public void load() {
        interstitialAd.load();
    }

    /**
     * Shows on the activity passed to the constructor; the overload below lets a caller show on a
     * different activity.
     */
    public void show() {
        interstitialAd.show(activity);
    }

    public void show(Activity activity) {
        interstitialAd.show(activity);
    }

    public void setAdListener(InterstitialListener listener) {
        mListener = listener;
    }
}
