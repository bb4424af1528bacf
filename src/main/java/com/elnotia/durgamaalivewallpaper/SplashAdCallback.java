package com.elnotia.durgamaalivewallpaper;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.c_2;

/**
 * b() and d() open ButtonScreen. f() just clears the stored ad.
 */
public final class SplashAdCallback extends c_2 {
	public final SplashScreen owner;

	public SplashAdCallback(SplashScreen owner) {
		this.owner = owner;
	}

	@Override
	public void b() {
		Log.e("add", "The mInterstitialAd  was dismissed.");
		owner.loadInterstitialAd();
		Intent i = new Intent(owner, ButtonScreen.class);
		owner.startActivity(i);
		owner.finish();
	}

	@Override
	public void d() {
		Log.e("add", "The mInterstitialAd failed to show.");
		owner.startActivity(new Intent(owner, ButtonScreen.class));
		owner.finish();
	}

	@Override
	public void f() {

		// Cleared so the splash never reuses an ad already passed to this callback.
		owner.interstitialAd = null;
		Log.e("add", "The mInterstitialAd was shown.");
	}
}
