// Stand-in for the Google Mobile Ads SDK's internal parcel helper, written from its callers.
package adsdk;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    public static void enforceNoDataAvail(Parcel parcel) {
        int avail = parcel.dataAvail();
        if (avail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + avail);
        }
    }

    // A presence flag (0 for null, 1) followed by the object.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }

    public static void writeReturnValue(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
