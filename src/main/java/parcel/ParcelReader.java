package parcel;

import android.os.Parcel;

/**
 * Walks a field list written by ParcelWriter, field by field.
 */
public final class ParcelReader {
    public final Parcel parcel;
    public final int end;
    public int fieldEnd;

    public ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        parcel.readInt();
        this.end = parcel.readInt() + parcel.dataPosition();
        this.fieldEnd = parcel.dataPosition();
    }

    /**
     * Moves to the next field's content, past whatever the last field left unread, and returns
     * its id; -1 once the list ends, with the parcel left after it.
     */
    public int nextField() {
        parcel.setDataPosition(fieldEnd);
        if (fieldEnd >= end) {
            return -1;
        }
        int id = parcel.readInt();
        fieldEnd = parcel.readInt() + parcel.dataPosition();
        return id;
    }
}
