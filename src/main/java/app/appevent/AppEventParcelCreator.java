/*
 * Rebuilds an AppEventParcel by walking the parcel's field list with ParcelReader and filling a
 * flag and two binders by field id; a field that never appears keeps false or null.
 */
package app.appevent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads back the fields AppEventParcel writes; unknown ids are skipped.
 */
public final class AppEventParcelCreator implements Parcelable.Creator<AppEventParcel> {
    @Override
    public AppEventParcel createFromParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        boolean flag = false;
        IBinder listenerBinder = null;
        IBinder binder = null;
        for (int id = reader.nextField(); id != -1; id = reader.nextField()) {
            // nextField jumps to each field's recorded end, so no branch has to consume its field
            // fully, and an id matching no branch costs nothing.
            if (id == 1) {
                flag = parcel.readInt() != 0;
            } else if (id == 2) {
                listenerBinder = parcel.readStrongBinder();
            } else if (id == 3) {
                binder = parcel.readStrongBinder();
            }
        }
        return new AppEventParcel(flag, listenerBinder, binder);
    }

    @Override
    public AppEventParcel[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
