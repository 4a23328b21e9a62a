// Stand-in for the TopOn SDK: what an interstitial tells the app.
package ad;

public interface InterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked(AdInfo info);

    void onInterstitialAdShow(AdInfo info);

    void onInterstitialAdClose(AdInfo info);

    void onInterstitialAdVideoStart(AdInfo info);

    void onInterstitialAdVideoEnd(AdInfo info);

    void onInterstitialAdVideoError(AdError error);
}
