// Stand-in for the ad SDK's executors: a runs on the main thread, e in the background.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class ob0 {
    public static final nb0 a = new nb0(command -> new Handler(Looper.getMainLooper()).post(command));
    public static final nb0 e = new nb0(Executors.newCachedThreadPool());
}
