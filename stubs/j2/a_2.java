// Stand-in for the ad SDK's interstitial: no network; a blank ad that has nothing to show.
package j2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;
import ads.AdRequest;
import z1.j_2;

public final class a_2 {
    public c_2 callback;

    /** Answers on the main thread: a blank ad, or a load error when there is no unit id. */
    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.c(new j_2("Invalid ad unit id"));
            } else {
                loadCallback.e(new a_2());
            }
        });
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    /** Shows nothing, so the ad is shown and dismissed at once. */
    public void e(Activity activity) {
        callback.f();
        callback.b();
    }
}
