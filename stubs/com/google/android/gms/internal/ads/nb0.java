// Stand-in for the ad SDK's executor: hands each task to the executor it wraps.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class nb0 implements Executor {
    public final Executor target;

    public nb0(Executor target) {
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        target.execute(command);
    }
}
