package parcel;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes a headered field list. The header and every field are an int id, an int size and then
 * size bytes of content, so a reader can skip any field whose id it does not know.
 */
public final class ParcelWriter {
    /** Writes the id and a size placeholder; returns where the content starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Back-patches the size of everything written since beginHeader. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        int start = beginHeader(parcel, id);
        parcel.writeInt(value ? 1 : 0);
        finishHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, start);
    }
}
