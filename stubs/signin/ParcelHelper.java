// Stand-in for play-services-base's internal parcel helper, written from its callers.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    // A presence flag (0 for null) followed by the object.
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readTypedObject(creator);
    }
}
