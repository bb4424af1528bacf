package com.elnotia.durgamaalivewallpaper;

import android.content.Intent;
import android.util.Log;

import ads.FullScreenContentCallback;

/**
 * A dismissed ad or one that failed to show opens ButtonScreen. A shown one just clears the stored
 * ad.
 */
public final class SplashAdCallback extends FullScreenContentCallback {
	public final SplashScreen owner;

	public SplashAdCallback(SplashScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		Log.e("add", "The mInterstitialAd  was dismissed.");
		owner.loadInterstitialAd();
		Intent i = new Intent(owner, ButtonScreen.class);
		owner.startActivity(i);
		owner.finish();
	}

	@Override
	public void onAdFailedToShowFullScreenContent() {
		Log.e("add", "The mInterstitialAd failed to show.");
		owner.startActivity(new Intent(owner, ButtonScreen.class));
		owner.finish();
	}

	@Override
	public void onAdShowedFullScreenContent() {

		// Cleared so the splash never reuses an ad already passed to this callback.
		owner.interstitialAd = null;
		Log.e("add", "The mInterstitialAd was shown.");
	}
}
