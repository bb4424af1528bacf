// Stand-in for the ad SDK's refresh task, which talks to its server: it logs, then hands the force refresh to its executor.
package app.debug;

import com.google.android.gms.internal.ads.cb0;

import java.util.concurrent.Executor;

public final class RefreshRunnable implements Runnable {
    public final DebugPanel panel;
    public final int kind;
    public final Executor executor;

    public RefreshRunnable(DebugPanel panel, int kind, Executor executor) {
        this.panel = panel;
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void run() {
        cb0.b("Debug task: refresh");
        executor.execute(new ForceRefreshRunnable(0, panel));
    }
}
