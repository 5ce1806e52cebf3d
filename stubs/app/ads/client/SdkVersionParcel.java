// Stand-in for the Google Mobile Ads SDK's lite SDK version parcel, written from its callers.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SdkVersionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersionParcel> CREATOR = new Parcelable.Creator<SdkVersionParcel>() {
        @Override
        public SdkVersionParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    version = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SdkVersionParcel(version);
        }

        @Override
        public SdkVersionParcel[] newArray(int size) {
            return new SdkVersionParcel[size];
        }
    };
    public final int version;

    public SdkVersionParcel(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
