// Stand-in for play-services-basement's internal parcel codec, written from its callers.
package ipc;

import android.os.IInterface;
import android.os.Parcel;

import adsdk.ParcelHelper;

public final class ParcelCodec {
    public static void writeInterface(Parcel parcel, IInterface value) {
        ParcelHelper.writeBinder(parcel, value);
    }
}
