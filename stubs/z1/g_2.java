// Stand-in for the ad SDK's banner view under its second name.
package z1;

import android.content.Context;

import ads.AdView;

public final class g_2 extends AdView {
    public g_2(Context context) {
        super(context);
    }

    public void a() {
        destroy();
    }

    public void b(e_2 request) {
        loadAd(request);
    }

    public void c() {
        pause();
    }

    public void d() {
        resume();
    }
}
