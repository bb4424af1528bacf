package com.elnotia.durgamaalivewallpaper;

import android.util.Log;

import androidx.activity.result.c_2;

/**
 * Keeps the settings activity so that f() can clear its ad, request another and close the screen,
 * and d() can clear the ad that failed and close the screen.
 */
public final class SettingsAdCallback extends c_2 {
	public final SettingsActivity owner;
	
	public SettingsAdCallback(SettingsActivity owner){
		this.owner=owner;
	}
	
	@Override
    public void b() {
		Log.e("add", "The mInterstitialAd  was dismissed.");
        // Load the next interstitial.
        owner.loadInterstitialAd();
    }

    @Override
    public void d() {
    	Log.e("add", "The mInterstitialAd failed to show.");
        owner.interstitialAd = null;
        owner.finish();
    }

    @Override
    public void f() {
        // Cleared first, so a back press while the next ad is loading finishes the screen
        // directly.
        owner.interstitialAd = null;
        owner.loadInterstitialAd();
       owner. finish();
        Log.e("add", "The mInterstitialAd was shown here");
    }
}
