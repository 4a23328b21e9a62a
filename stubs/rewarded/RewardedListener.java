// Stand-in for the ad mediation SDK (rewarded part): what the manager tells the app about its rewarded
// providers.
package rewarded;

public interface RewardedListener {
    void onAdLoaded(RewardedProvider provider);

    void onAdFailed(RewardedProvider provider);

    void onAdShowFailed(RewardedProvider provider, int code, String message);

    void onAdShown(RewardedProvider provider);

    void onAdClicked(RewardedProvider provider);

    void onAdClosed(RewardedProvider provider);

    void onAdRewarded(RewardedProvider provider);
}
