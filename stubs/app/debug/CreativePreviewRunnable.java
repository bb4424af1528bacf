// Stand-in for the ad SDK's creative preview task, which talks to its server: it logs what it runs.
package app.debug;

import com.google.android.gms.internal.ads.cb0;

public final class CreativePreviewRunnable implements Runnable {
    public final DebugPanel panel;

    public CreativePreviewRunnable(DebugPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        cb0.b("Debug task: creative preview");
    }
}
