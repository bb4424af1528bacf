// Stand-in for the ad SDK's entry point: no network, no ad server.
package com.google.android.gms.ads;

import android.content.Context;

import ads.TestDeviceConfig;
import initialization.InitializationListener;

public final class MobileAds {
    public static TestDeviceConfig configuration;

    /** Initializes nothing and calls the listener back once, as initialized. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitialized();
    }

    public static void setRequestConfiguration(TestDeviceConfig configuration) {
        MobileAds.configuration = configuration;
    }
}
