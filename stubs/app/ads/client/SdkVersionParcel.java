// Stand-in for the Google Mobile Ads SDK's lite SDK version parcel, written from its callers.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import signin.OneFieldParcel;

public final class SdkVersionParcel extends OneFieldParcel {
    public static final Parcelable.Creator<SdkVersionParcel> CREATOR =
            creator(0, SafeParcelReader::readInt, SdkVersionParcel::new, SdkVersionParcel[]::new);
    public final int version;

    public SdkVersionParcel(int version) {
        this.version = version;
    }

    @Override
    protected void writeField(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, version);
    }
}
