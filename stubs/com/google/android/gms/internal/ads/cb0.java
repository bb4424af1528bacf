// Stand-in for the ad SDK's logger: writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class cb0 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void f(String message) {
        Log.w("Ads", message);
    }
}
