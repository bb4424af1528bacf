// Stand-in for the ad SDK's debug panel callback task, which talks to its server: it logs what it runs.
package common;

import com.google.android.gms.internal.ads.cb0;

import app.debug.DebugPanel;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final DebugPanel panel;

    public CallbackRunnable(int kind, DebugPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void run() {
        cb0.b("Debug task: panel callback");
    }
}
