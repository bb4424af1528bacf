package client;

import android.os.IBinder;

/**
 * The remote side of a listener: calls go through its binder.
 */
public final class AppEventListenerProxy implements AppEventListener {
    public final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
