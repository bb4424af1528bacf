package parcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written as a headered field list through ParcelWriter.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
