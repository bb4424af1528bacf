package client;

import android.os.Binder;
import android.os.IBinder;

/**
 * The in-process side: a binder that answers queryLocalInterface with itself.
 */
public class AppEventListenerStub extends Binder implements AppEventListener {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    public AppEventListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
