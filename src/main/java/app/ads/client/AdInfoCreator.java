/*
 * Rebuilds an AdInfo from a safe-parcel by reading tagged fields in any order until the object's
 * end offset, then building the object from the collected values. newArray supplies typed arrays
 * for the Parcelable machinery.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the end offset of this object; fields are read until the parcel
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: a null label and zero for the
        // numbers.
        String label = null;
        int kind = 0;
        long timeMillis = 0;
        int status = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field id sits in the lower 16 bits of the header
            switch ((char) readInt) {
                case 1:
                    kind = SafeParcelReader.readInt(parcel, readInt);
                    continue;
                case 2:
                    status = SafeParcelReader.readInt(parcel, readInt);
                    continue;
                case 3:
                    label = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    timeMillis = SafeParcelReader.readLong(parcel, readInt);
                    continue;
                default:
                    // Unknown ids are skipped by their encoded size, so parcels carrying extra
                    // fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    continue;
            }
        }
        // Fails if reading did not stop exactly on the end offset, which catches a mismatched
        // layout.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes kind, status, time and then label, which differs from the field id
        // order 1, 2, 4, 3.
        return new AdInfo(kind, status, timeMillis, label);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdInfo[size];
    }
}
