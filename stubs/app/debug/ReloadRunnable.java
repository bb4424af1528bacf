// Stand-in for the ad SDK's reload task, which talks to its server: it logs, then hands the panel callback to its executor.
package app.debug;

import com.google.android.gms.internal.ads.cb0;

import java.util.concurrent.Executor;

import common.CallbackRunnable;

public final class ReloadRunnable implements Runnable {
    public final DebugPanel panel;
    public final int kind;
    public final Executor executor;

    public ReloadRunnable(DebugPanel panel, int kind, Executor executor) {
        this.panel = panel;
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void run() {
        cb0.b("Debug task: reload");
        executor.execute(new CallbackRunnable(1, panel));
    }
}
