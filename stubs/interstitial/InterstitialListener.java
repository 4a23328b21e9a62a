// Stand-in for the ad mediation SDK (interstitial part): what the manager tells the app about its
// interstitial providers.
package interstitial;

public interface InterstitialListener {
    void onAdLoaded(InterstitialProvider provider);

    void onAdLoadFailed(InterstitialProvider provider);

    void onAdOpened(InterstitialProvider provider);

    void onAdClicked(InterstitialProvider provider);

    void onAdClosed(InterstitialProvider provider);

    void onAdShowFailed(InterstitialProvider provider);
}
