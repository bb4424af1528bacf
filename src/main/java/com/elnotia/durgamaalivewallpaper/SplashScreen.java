/*
 * Shows a splash layout and requests an interstitial. After five seconds it shows the ad if the ad
 * has loaded, or otherwise opens ButtonScreen and closes. When the ad is shown, SplashAdCallback
 * opens ButtonScreen after the ad is dismissed or fails to show.
 */
package com.elnotia.durgamaalivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import ads.AdRequest;
import ads.InterstitialAd;
import ads.InterstitialAdLoadCallback;
import ads.LoadAdError;

public class SplashScreen extends Activity {
	public static final int ZERO = 0;

	public InterstitialAd interstitialAd;
	public final Handler handler = new Handler();

	public void loadInterstitialAd() {

		String adId = getResources().getString(R.string.app_AD_intrestialid);
		AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
		InterstitialAd.load(this, adId, adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.e("add", "mInterstitialAd onAdFailedToLoad " + loadAdError.message);
						interstitialAd = null;
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {

						interstitialAd = ad;
						Log.e("add", " add mInterstitialAd onAdLoaded");

						interstitialAd.setFullScreenContentCallback(new SplashAdCallback(SplashScreen.this));
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		loadInterstitialAd();
		// Five seconds is all the time the ad gets to load. A load that finishes later is not
		// shown from here.
		handler.postDelayed(new Runnable() {
			public void run() {

				if (interstitialAd != null) {

					// In this branch ButtonScreen opens only from SplashAdCallback, once the ad is dismissed
					// or fails to show.
					interstitialAd.show(SplashScreen.this);

				} else {
					Intent i = new Intent(SplashScreen.this,
							ButtonScreen.class);
					startActivity(i);
					finish();
				}

			}
		}, 5000);
	}

	@Override
	protected void onDestroy() {
		// A splash left before the delay ends opens nothing afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
