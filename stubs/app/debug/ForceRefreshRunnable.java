// Stand-in for the ad SDK's force refresh task, which talks to its server: it logs what it runs.
package app.debug;

import com.google.android.gms.internal.ads.cb0;

public final class ForceRefreshRunnable implements Runnable {
    public final int kind;
    public final DebugPanel panel;

    public ForceRefreshRunnable(int kind, DebugPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void run() {
        cb0.b("Debug task: force refresh");
    }
}
