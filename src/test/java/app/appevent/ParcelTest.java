/*
 * Tests the parcel round trip under Robolectric. Each parcelable is written, rewound and read back
 * by its creator. The tests check that binders come back as the very same objects and that a
 * binder which is not a listener stub is wrapped in a proxy. They also check that fields with
 * unknown ids, or in an unexpected order, are passed over.
 */
package app.appevent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListenerProxy;
import client.AppEventListenerStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parcel.ParcelWriter;

/** AppEventParcel and BinderFlagParcel written to a Parcel and read back by their creators. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    final AppEventListenerStub stub = new AppEventListenerStub();
    final Binder binder = new Binder();

    static <T> T roundTrip(Parcelable written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so the parcel is rewound before the reader looks
        // for the header.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void roundTripKeepsFlagAndBinders() {
        AppEventParcel event = roundTrip(new AppEventParcel(true, stub, binder), AppEventParcel.CREATOR);
        assertTrue(event.flag);
        assertSame(stub, event.listener);
        assertSame(binder, event.binder);
        BinderFlagParcel flagged = roundTrip(new BinderFlagParcel(true, binder), BinderFlagParcel.CREATOR);
        assertTrue(flagged.flag);
        assertSame(binder, flagged.binder);
    }

    @Test
    public void foreignListenerIsProxiedNullStaysNull() {
        AppEventParcel event = roundTrip(new AppEventParcel(false, binder, null), AppEventParcel.CREATOR);
        // The plain Binder has no local listener interface, so the listener is expected back as a
        // proxy around that same binder.
        assertSame(binder, ((AppEventListenerProxy) event.listener).asBinder());
        assertNull(roundTrip(new AppEventParcel(false, null, binder), AppEventParcel.CREATOR).listener);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // The header id does not matter because the reader discards it. Ids 3 and 2 come in
        // reverse order and id 9 is unknown, so the creator must go by id and not by position.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, true);
        ParcelWriter.writeBinder(parcel, 3, binder);
        ParcelWriter.writeBinder(parcel, 2, stub);
        ParcelWriter.writeBinder(parcel, 9, new Binder());
        ParcelWriter.finishHeader(parcel, header);
        parcel.setDataPosition(0);
        AppEventParcel event = AppEventParcel.CREATOR.createFromParcel(parcel);
        assertSame(stub, event.listener);
        assertSame(binder, event.binder);
        // Rewinds so the second creator reads the same bytes. It takes id 2, the stub, as its
        // binder and skips ids 3 and 9.
        parcel.setDataPosition(0);
        assertSame(stub, BinderFlagParcel.CREATOR.createFromParcel(parcel).binder);
    }
}
