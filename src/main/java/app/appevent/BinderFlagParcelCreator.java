/*
 * Rebuilds a BinderFlagParcel by walking the parcel's field list with ParcelReader: id 1 sets the
 * flag when its int is nonzero and id 2 sets the binder. A missing field leaves false or null, and
 * a repeated id overwrites the earlier value.
 */
package app.appevent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads back the fields BinderFlagParcel writes; unknown ids are skipped.
 */
public final class BinderFlagParcelCreator implements Parcelable.Creator<BinderFlagParcel> {
    @Override
    public BinderFlagParcel createFromParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        boolean flag = false;
        IBinder binder = null;
        for (int id = reader.nextField(); id != -1; id = reader.nextField()) {
            if (id == 1) {
                flag = parcel.readInt() != 0;
            } else if (id == 2) {
                binder = parcel.readStrongBinder();
            }
        }
        return new BinderFlagParcel(flag, binder);
    }

    @Override
    public BinderFlagParcel[] newArray(int size) {
        return new BinderFlagParcel[size];
    }
}
