package com.elnotia.durgamaalivewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.TestDeviceConfig;
import initialization.InitializationListener;

/**
 * Main screen with buttons for the live wallpaper chooser and settings, a policy link and a banner
 * ad.
 */
public class ButtonScreen extends Activity {
    public static final int initialIndex = 0;
    public AdView adView;
    public FrameLayout adContainer;
    public Button setButton,settingsButton;
    public TextView policyText;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitialized() {
                // Do nothing.
            }
        });

        // Build TestDeviceConfig and set device ids you want to use in the app
        final List<String> testDeviceIds = Arrays.asList("");
        List<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        TestDeviceConfig testDeviceConfig = new TestDeviceConfig(deviceIds);

        // Set TestDeviceConfig to use for test ad requests
        MobileAds.setRequestConfiguration(testDeviceConfig);
        adContainer = findViewById(R.id.ad_view_container);
        // Posted so the container width is measured before the ad size is computed, as in Back.
        adContainer.post(new  Runnable() {
            @Override
            public void run() {

                // Create an ad.
                adView = new AdView(ButtonScreen.this);
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                // Add the AdView to the view hierarchy. The view will have no size
                // until the ad is loaded.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // Calculate the width of the ad view
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density  = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // The pixel width is converted to dp for the adaptive size; a zero width falls
                // back to the screen width.
                int adWidth = (int) (adWidthPixels / density);

                // Get Adaptive ad size and return for setting on the ad view.
                AdSize adSize = AdSize.forWidth(ButtonScreen.this, adWidth);

                // Set the adaptive ad size on the ad view.
                adView.setAdSize(adSize);

                // Create ad request.
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();


                AdRequest adRequest = new AdRequest(builder);
                // Start loading the ad.
                adView.loadAd(adRequest);

            }
        });

        getSharedPreferences("prefs", MODE_PRIVATE);

        setButton = (Button) findViewById(R.id.setas);
        settingsButton = (Button) findViewById(R.id.settings);
        policyText = (TextView) findViewById(R.id.sampleText);

        // LinkMovementMethod is needed for the HTML link to respond to taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        String packageName = getApplicationContext().getPackageName();
        policyText.setText(
                Html.fromHtml(
                        "By continuing I accept <a href='http://privacypolicy.example/privacy-policy.html'> Privacy Policy</a>"));
        policyText.setLinkTextColor(Color.parseColor("#FF9E80"));


        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(ButtonScreen.this, SettingsActivity.class));
            }
        });

        setButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try {
                    Intent intent = new Intent();
                    // Starting the chooser is guarded because a device may lack an activity for
                    // this action.
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the Back activity and finishes this one, so the user lands on the exit
        // screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {

                startActivity(new Intent(ButtonScreen.this, Back.class));
                finish();
            }
        }
        return false;
    }



    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
