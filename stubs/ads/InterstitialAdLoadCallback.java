// Stand-in for the ad SDK's interstitial load callback.
package ads;

public interface InterstitialAdLoadCallback {
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(InterstitialAd ad);
}
