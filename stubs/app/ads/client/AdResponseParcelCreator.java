// Stand-in for the Google Mobile Ads SDK's ad response parcel creator, written from AdResponseParcel (fields 1 to 8).
package app.ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdResponseParcelCreator implements Parcelable.Creator<AdResponseParcel> {
    @Override
    public AdResponseParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String adUnitId = null, sdkVersion = null, requestId = null, adFormat = null, sessionId = null;
        long timestamp = 0;
        AdResponseInfo adResponse = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: adUnitId = SafeParcelReader.createString(parcel, header); break;
                case 2: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 3: adResponse = SafeParcelReader.createParcelable(parcel, header, AdResponseInfo.CREATOR); break;
                case 4: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 5: sdkVersion = SafeParcelReader.createString(parcel, header); break;
                case 6: requestId = SafeParcelReader.createString(parcel, header); break;
                case 7: adFormat = SafeParcelReader.createString(parcel, header); break;
                case 8: sessionId = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdResponseParcel(adUnitId, timestamp, adResponse, extras, sdkVersion, requestId, adFormat, sessionId);
    }

    @Override
    public AdResponseParcel[] newArray(int size) {
        return new AdResponseParcel[size];
    }
}
