/*
 * Holds one ad response with its ad unit, request and session ids, extras and timestamp, and
 * serialises it as a safe-parcel object. writeToParcel writes each field under a fixed id from 1
 * to 8 inside an object header, so a reader keyed by the same ids can rebuild it, and CREATOR
 * supplies that reader.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdResponseParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();
    public final String adFormat;
    public final String adUnitId;
    /**
     * Unlike the other fields, adResponse and timestamp are not final and can be replaced after
     * construction.
     */
    public AdResponseInfo adResponse;
    public final Bundle extras;
    public final String requestId;
    public final String sdkVersion;
    public final String sessionId;
    public long timestamp;

    public AdResponseParcel(String adUnitId, long timestamp, AdResponseInfo adResponse, Bundle extras, String sdkVersion, String requestId, String adFormat, String sessionId) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.adResponse = adResponse;
        this.extras = extras;
        this.sdkVersion = sdkVersion;
        this.requestId = requestId;
        this.adFormat = adFormat;
        this.sessionId = sessionId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader writes the object header id 20293
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null value is left out rather than written as an explicit null
        // field.
        SafeParcelWriter.writeString(parcel, 1, adUnitId, false);
        SafeParcelWriter.writeLong(parcel, 2, timestamp);
        // The caller's flags are passed through so the nested parcelable is written with the same
        // flags.
        SafeParcelWriter.writeParcelable(parcel, 3, adResponse, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, extras, false);
        SafeParcelWriter.writeString(parcel, 5, sdkVersion, false);
        SafeParcelWriter.writeString(parcel, 6, requestId, false);
        SafeParcelWriter.writeString(parcel, 7, adFormat, false);
        SafeParcelWriter.writeString(parcel, 8, sessionId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
