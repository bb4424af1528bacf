package com.elnotia.durgamaalivewallpaper;

import android.util.Log;

import ads.FullScreenContentCallback;

/**
 * Keeps the settings activity so that a shown ad can clear its ad, request another and close the
 * screen, and an ad that failed to show can be cleared and close the screen.
 */
public final class SettingsAdCallback extends FullScreenContentCallback {
	public final SettingsActivity owner;
	
	public SettingsAdCallback(SettingsActivity owner){
		this.owner=owner;
	}
	
	@Override
    public void onAdDismissedFullScreenContent() {
		Log.e("add", "The mInterstitialAd  was dismissed.");
        // Load the next interstitial.
        owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
    	Log.e("add", "The mInterstitialAd failed to show.");
        owner.interstitialAd = null;
        owner.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared first, so a back press while the next ad is loading finishes the screen
        // directly.
        owner.interstitialAd = null;
        owner.loadInterstitialAd();
       owner. finish();
        Log.e("add", "The mInterstitialAd was shown here");
    }
}
