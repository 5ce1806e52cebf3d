// Stand-in for play-services' SafeParcelable pattern (an AbstractSafeParcelable with its generated
// creator), shared by the stand-in parcels that carry one field, id 1.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.IntFunction;

public abstract class OneFieldParcel extends AbstractSafeParcelable {

    /** Writes the field with id 1. */
    protected abstract void writeField(Parcel parcel, int flags);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        writeField(parcel, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /** A creator that reads field 1 (missing: absent) with read, skips other ids and builds with make. */
    public static <V, T> Parcelable.Creator<T> creator(V absent, BiFunction<Parcel, Integer, V> read,
            Function<V, T> make, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                V value = absent;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        value = read.apply(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return make.apply(value);
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
