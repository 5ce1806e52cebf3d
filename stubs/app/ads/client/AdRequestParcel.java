// Stand-in for the Google Mobile Ads SDK's ad request parcel, written from its callers.
package app.ads.client;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class AdRequestParcel extends AbstractSafeParcelable {
    public final Bundle extras;
    public final List<String> keywords;

    public AdRequestParcel(Bundle extras, List<String> keywords) {
        this.extras = extras;
        this.keywords = keywords;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, extras, false);
        SafeParcelWriter.writeStringList(parcel, 2, keywords, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
