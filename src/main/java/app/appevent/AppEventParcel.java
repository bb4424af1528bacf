/*
 * Carries a boolean, an app-event listener and a second binder across a Binder call as a
 * parcelable. The constructor turns the incoming listener binder into a callable listener, and
 * writeToParcel turns it back into a binder, so an object rebuilt by CREATOR on the other side
 * sees the same listener.
 */
package app.appevent;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListener;
import client.AppEventListenerProxy;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

@Deprecated
public final class AppEventParcel extends BaseParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean flag;
    public final AppEventListener listener;
    public final IBinder binder;

    /**
     * A binder from the same process yields the local listener object directly, a remote one is
     * wrapped in a proxy, and a null binder leaves listener null.
     */
    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        AppEventListener resolvedListener;
        this.flag = flag;
        if (listenerBinder != null) {
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (localInterface instanceof AppEventListener) {
                resolvedListener = (AppEventListener) localInterface;
            } else {
                resolvedListener = new AppEventListenerProxy(listenerBinder);
            }
        } else {
            resolvedListener = null;
        }
        this.listener = resolvedListener;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        IBinder listenerBinder;
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        AppEventListener currentListener = this.listener;
        // A null listener is written as a null binder in field 2, matching the null case in the
        // constructor.
        if (currentListener == null) {
            listenerBinder = null;
        } else {
            listenerBinder = currentListener.asBinder();
        }
        ParcelWriter.writeBinder(parcel, 2, listenerBinder);
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.finishHeader(parcel, header);
    }
}
