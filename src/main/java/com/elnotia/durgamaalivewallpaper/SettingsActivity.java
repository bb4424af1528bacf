/*
 * Shows the wallpaper preferences from an XML resource, with each list preference's summary set to
 * a label for its stored value. It listens to the same default SharedPreferences as the wallpaper
 * engine, so each change refreshes one summary. onCreate also initialises mobile ads, posts a
 * banner load until after layout and requests an interstitial. Pressing back shows the
 * interstitial if one is loaded; otherwise the screen closes. SettingsAdCallback closes the screen
 * once the ad shows or fails to show.
 */
package com.elnotia.durgamaalivewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.InterstitialAd;
import ads.InterstitialAdLoadCallback;
import ads.LoadAdError;
import ads.TestDeviceConfig;

public class SettingsActivity extends PreferenceActivity
         implements SharedPreferences.OnSharedPreferenceChangeListener,
                    Preference.OnPreferenceClickListener
{
	public static final int ZERO = 0;
	public FrameLayout adContainer;
	public ListPreference flowerAmountPref;
	public ListPreference fallingSpeedPref;
	public ListPreference movingDirectionPref;
	public ListPreference backgroundPref;
	public ListPreference flowersPref;
	
	 /**
	  * Set when a load succeeds. Cleared on load failure, and by SettingsAdCallback after the ad
	  * shows or fails to show.
	  */
	 public InterstitialAd interstitialAd;
	 public AdView adView;
	   			 public void loadInterstitialAd() {
	   				 
	   				 // The result arrives asynchronously. Until onAdLoaded runs, interstitialAd
	   				 // stays as it was, so back may just close the screen.
	   				 String adId= getResources().getString(R.string.app_AD_intrestialid);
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
	   			               
	   			                // The callback is attached per loaded ad, so each ad reports its
	   			                // show or dismissal to this activity.
	   			                interstitialAd.setFullScreenContentCallback(new SettingsAdCallback(SettingsActivity.this));
	   			            }
	   			        });
	   			    }
	
	
@Override
public void onCreate(Bundle savedInstanceState)
{
  	super.onCreate(savedInstanceState);

		// The preferences must be inflated before findPreference, or the lookups below return
		// null.
		addPreferencesFromResource(R.xml.wallpaper_setting);
		
		setContentView(R.layout.setting);
		
		getWindow().setBackgroundDrawableResource(R.drawable.pic1);
		
		// Get and register the callback
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    prefs.registerOnSharedPreferenceChangeListener(this); 
      
		    
    // The summary update methods dereference these fields, so each key must exist as a
    // ListPreference in the XML.
    flowerAmountPref = (ListPreference)findPreference("flower_amount");
    fallingSpeedPref = (ListPreference)findPreference("flower_falling_speed");
    movingDirectionPref = (ListPreference)findPreference("flower_moving_direction");
    backgroundPref = (ListPreference)findPreference("backgrounds");
    flowersPref = (ListPreference)findPreference("flowers");

      // This will load saved values and set summary at very first time.
      updateFallingSpeedSummary(prefs.getString("flower_falling_speed", "10"));
      // The defaults match those the engine reads, so an unsaved preference shows the value the
      // wallpaper actually uses.
      updateAmountSummary(prefs.getString("flower_amount", "20"));
      updateDirectionSummary(prefs.getString("flower_moving_direction", "0"));
      updateBackgroundSummary(prefs.getString("backgrounds", "0"));
      updateFlowersSummary(prefs.getString("flowers", "0"));
  	
      MobileAds.initialize(this, new InitCallback());
      // [START set_test_device]
       final List<String> givenTestDeviceIds = Arrays.asList("");
      List<String> testDeviceIds = new ArrayList<String>();
       testDeviceIds.clear();
       if (givenTestDeviceIds != null) {
    	   testDeviceIds.addAll(givenTestDeviceIds);
       }
       
       TestDeviceConfig configuration = new TestDeviceConfig(testDeviceIds);
       MobileAds.setRequestConfiguration(configuration);
       // [END set_test_device]
       adContainer = findViewById(R.id.ad_view_container);
       
       // Posting delays the banner until the container is laid out, so getAdSize can read its real
       // width.
       adContainer.post(new Runnable() {

       		@Override
       		public void run() {
       			loadBanner();
       		}
       	});
       loadInterstitialAd();
}

/**
 * removeAllViews makes a repeated call replace the banner instead of stacking another one.
 */
private void loadBanner() {
	adView = new AdView(this);
	adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adContainer.removeAllViews();
			adContainer.addView(adView);

			AdSize adSize = getAdSize();
			adView.setAdSize(adSize);
			AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
			adView.loadAd(adRequest);
}

// Determine the screen width to use for the ad width.
// If the ad hasn't been laid out, default to the full screen width.
private AdSize getAdSize() {
	Display display = getWindowManager().getDefaultDisplay();
	DisplayMetrics outMetrics = new DisplayMetrics();
	display.getMetrics(outMetrics);

	// Converts pixels to density-independent units. For example, a 1080 px width at density 3.0
	// gives a 360 dp ad width.
	float density = outMetrics.density;

	float adWidthPixels = adContainer.getWidth();

	// If the ad hasn't been laid out, default to the full screen width
	if (adWidthPixels == 0) {
		adWidthPixels = outMetrics.widthPixels;
	}

	int adWidth = (int) (adWidthPixels / density);
	return AdSize.forWidth(this, adWidth);
}


  
@Override
public void onDestroy() 
{
  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
  // Matches the registration in onCreate, so a destroyed activity no longer gets preference
  // callbacks.
  prefs.unregisterOnSharedPreferenceChangeListener(this);
  if(adView !=null)
  {
	  adView.destroy();
  }
  
    super.onDestroy();
}

@Override
public void onPause() {
    // Passes activity pause and resume on to the banner, whose field stays null until the posted
    // loadBanner runs.
    if (adView != null) {
    	adView.pause();
    }
    super.onPause();
}

@Override
public void onResume() {
    super.onResume();
    if (adView != null) {
    	adView.resume();
    }
}





@Override
public boolean onPreferenceClick(Preference preference)
{
  return false;
}

@Override
public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
{
  // Reads the new value from the ListPreference rather than from the SharedPreferences argument.
  if (key.equals("flowers")) {
      updateFlowersSummary(flowersPref.getValue());
  } else if (key.equals("flower_amount")) {
      updateAmountSummary(flowerAmountPref.getValue());
  } else if (key.equals("flower_falling_speed")) { 
      updateFallingSpeedSummary(fallingSpeedPref.getValue());
  } else if (key.equals("flower_moving_direction")) {
      updateDirectionSummary(movingDirectionPref.getValue());
  } else if (key.equals("backgrounds")) {  
	  updateBackgroundSummary(backgroundPref.getValue());
  }
}

public void updateFallingSpeedSummary(String intervalStr)
{
  String summary = "";

	// The value is the engine's frame delay in milliseconds, so "00" is fast and "20" is slow. Any
	// other value leaves the summary empty.
	if (intervalStr.equals("00"))
	    summary = getString(R.string.flower_falling_speed_fast);
	else if (intervalStr.equals("10"))
	    summary = getString(R.string.flower_falling_speed_medium);
	else if (intervalStr.equals("20"))
	  summary = getString(R.string.flower_falling_speed_slow);
   
  fallingSpeedPref.setSummary(summary);
}

public void updateAmountSummary(String amountStr)
{
  String summary = "";

	// "00" makes the engine draw no flowers, because it draws the smaller of this amount and the
	// list size.
	if (amountStr.equals("00"))
	    summary = getString(R.string.flower_amount_0ff);
	else if (amountStr.equals("10"))
	    summary = getString(R.string.flower_amount_few);
	else if (amountStr.equals("20"))
	    summary = getString(R.string.flower_amount_normal);
	else if (amountStr.equals("30"))
	  summary = getString(R.string.flower_amount_many);
   
  flowerAmountPref.setSummary(summary);
}

public void updateDirectionSummary(String directionStr)
{
  String summary = "";

	// "0" is the value for which the engine sets movingDown to true.
	if (directionStr.equals("0"))
	    summary = getString(R.string.flower_moving_direction_top);
	else if (directionStr.equals("1"))
	    summary = getString(R.string.flower_moving_direction_bottom);

  movingDirectionPref.setSummary(summary);
}

public void updateFlowersSummary(String flowersStr)
{
  String summary = "";

	// Values match the engine's flower keys. "0" means all three flowers are spawned together.
	if (flowersStr.equals("0"))
	    summary = getString(R.string.flower_list_0);
	if (flowersStr.equals("1"))
	    summary = getString(R.string.flower_list_1);
	else if (flowersStr.equals("2"))
	    summary = getString(R.string.flower_list_2);
	else if (flowersStr.equals("3"))
	    summary = getString(R.string.flower_list_3);

  flowersPref.setSummary(summary);
}

public void updateBackgroundSummary(String backgroundScreen)
{
  String summary = "";

	// Keys "0".."5" are the same ones loadBackground maps to pic1..pic6.
	if (backgroundScreen.equals("0"))
	    summary = getString(R.string.background_list_1);
	else if (backgroundScreen.equals("1"))
	    summary = getString(R.string.background_list_2);
	else if (backgroundScreen.equals("2"))
	    summary = getString(R.string.background_list_3);
	else if (backgroundScreen.equals("3"))
      summary = getString(R.string.background_list_4);
	else if (backgroundScreen.equals("4"))
	    summary = getString(R.string.background_list_5);
	else if (backgroundScreen.equals("5"))
	    summary = getString(R.string.background_list_6);
	
	backgroundPref.setSummary(summary);
}

	@Override
	public void onBackPressed() {

		// With an ad loaded, SettingsAdCallback finishes the activity once the ad shows or fails
		// to show.
		if (interstitialAd != null) {
			
			interstitialAd.show(this);
		} 
		else
		finish();
		      }
}
