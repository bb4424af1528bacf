/*
 * Activity showing a grid of wallpaper apps with a banner ad below. onCreate sets up ads, then
 * fills three parallel arrays whose indexes match grid positions, and a click opens the store page
 * for the package at that position. The banner view is created in a posted task, so adView stays
 * null until it runs and every lifecycle hook checks for null first. Back opens a dialog offering
 * exit, rating this app in the store, or cancel.
 */
package com.elnotia.durgamaalivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.TestDeviceConfig;
import initialization.InitializationListener;
import app.wallpaper.ui.GridItemAdapter;

public class Back extends Activity {
    /**
     * wallpaperNames, wallpaperIcons and wallpaperPackages must keep the same length and order,
     * since one grid position indexes all three.
     */
    public String[] wallpaperNames;
    public int[] wallpaperIcons;
    public String[] wallpaperPackages;
    public static final int initialIndex = 0;

    /**
     * Null until the task posted to adContainer runs.
     */
    public AdView adView;
    public FrameLayout adContainer;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_up);

        // The empty callback means nothing waits on initialization, and the ad load below runs
        // regardless.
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
        // Posting defers the work until after the container's layout pass, so getWidth usually
        // reports its real width instead of zero.
        adContainer.post(new  Runnable() {
            @Override
            public void run() {

                // Create an ad.
                adView = new AdView(Back.this);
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

                // Converts pixels to density-independent pixels, truncated: a 1080 px width at
                // density 2.75 gives 392.7, stored as 392.
                int adWidth = (int) (adWidthPixels / density);

                // Get Adaptive ad size and return for setting on the ad view.
                AdSize adSize = AdSize.forWidth(Back.this, adWidth);

                // Set the adaptive ad size on the ad view.
                adView.setAdSize(adSize);

                // Create ad request.
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();


                AdRequest adRequest = new AdRequest(builder);
                // Start loading the ad.
                adView.loadAd(adRequest);

            }
        });



        this.wallpaperNames = new String[] { "Dattatreya Live Wallpaper", "Durga Maa Live Wallpaper",
                "Ganesh Live Wallpaper", "Hanuman Live Wallpaper",  "Radha Krishna Live Wallpaper", "Saibaba Live Wallpaper", "Shiva Live Wallpaper",			"Balaji Live Wallpaper","Lakshmi Narayan Live Wallpaper", };

        this.wallpaperIcons = new int[] { R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4,
                R.drawable.b5, R.drawable.b6, R.drawable.b7,R.drawable.b8,R.drawable.b9 };
        this.wallpaperPackages = new String[] { "com.dattatreya.dattatreyalivewallpaper", "com.elnotia.durgamaalivewallpaper",
                "com.androhome.ganeshlivewallpaper", "com.hanuman.hanumanlivewallpaper",
                "com.radhakrishna.radhakrishnalivewallpaper", "com.saibaba.saibabalivewallapaper","com.androhome.shivalivewallpaper","com.lordvenkateshwara.balajilivewallpaper","com.lakshminarayana.lakshminarayanlivewallpaper"};

        GridView gridview = (GridView) findViewById(R.id.grid);
        // The adapter gets only names and icons; package names stay in the activity for the click
        // handler.
        GridItemAdapter adapter = new GridItemAdapter(this, wallpaperNames,wallpaperIcons);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position comes from the grid and indexes wallpaperPackages directly; all three
                // arrays hold nine entries.
                openStore(wallpaperPackages[position]);
            }
        });
        gridview.setAdapter(adapter);


    }

    /**
     * Tries the store app's market: URI first. If no activity handles it, startActivity throws and
     * the catch retries with the web store URL for the same package.
     */
    public void openStore(String appPackageName) {
        try {
            String url = "market://details?id=" + appPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception anfe) {
            String url = "https://play.google.com/store/apps/details?id="
                    + appPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy, and skipped if the posted task never
        // created it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Only the Back key shows the dialog; the method returns false for every key,
            // reporting the event as not consumed.
            case KeyEvent.KEYCODE_BACK: {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);

                dialog.setTitle("Exit app");
                dialog.setMessage("Please rate this app before exit!");
                dialog.setPositiveButton("Exit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        });
                dialog.setNeutralButton("Rate us",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // getPackageName is this app's own package, so Rate us opens this
                                // app's store page.
                                openStore(getPackageName());
                                dialog.dismiss();
                            }
                        });
                dialog.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alertDialog = dialog.create();
                // The dialog gets the three buttons set above, and each button's handler dismisses
                // it.
                alertDialog.show();

            }
        }
        return false;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Ads are paused before super.onPause and resumed after super.onResume, mirroring the
            // lifecycle order.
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
