// Stand-in for the Google Mobile Ads SDK's ad info parcel, written from its callers (AdInfoCreator reads it).
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdInfo extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AdInfo> CREATOR = new AdInfoCreator();
    public final int kind;
    public final int status;
    public final long timeMillis;
    public final String label;

    public AdInfo(int kind, int status, long timeMillis, String label) {
        this.kind = kind;
        this.status = status;
        this.timeMillis = timeMillis;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, kind);
        SafeParcelWriter.writeInt(parcel, 2, status);
        SafeParcelWriter.writeString(parcel, 3, label, false);
        SafeParcelWriter.writeLong(parcel, 4, timeMillis);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
