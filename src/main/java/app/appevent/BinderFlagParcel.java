/*
 * Parcelable holding a boolean and a binder, written as fields 1 and 2 inside one header block and
 * read back through its CREATOR.
 */
package app.appevent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class BinderFlagParcel extends BaseParcelable {
    public static final Parcelable.Creator<BinderFlagParcel> CREATOR = new BinderFlagParcelCreator();
    public final boolean flag;
    public final IBinder binder;

    public BinderFlagParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader takes the value beginHeader returned, so every field write has to sit
        // between the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishHeader(parcel, header);
    }
}
