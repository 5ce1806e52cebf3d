// Stand-in for the Google Mobile Ads SDK's ad response info parcel, written from its callers.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import signin.OneFieldParcel;

public final class AdResponseInfo extends OneFieldParcel {
    public static final Parcelable.Creator<AdResponseInfo> CREATOR =
            creator(null, SafeParcelReader::createString, AdResponseInfo::new, AdResponseInfo[]::new);
    public final String responseId;

    public AdResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    @Override
    protected void writeField(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 1, responseId, false);
    }
}
