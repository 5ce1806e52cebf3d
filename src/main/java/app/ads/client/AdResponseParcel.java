package app.ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelableBase;
import util.ParcelWriter;

/**
 * Parcelable response wrapper. The field ids 1 to 8 written below must stay in step with
 * AdResponseParcelCreator, which rebuilds the object.
 */
public final class AdResponseParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();
    public final String adFormat;
    public final String adUnitId;
    public AdResponseInfo adResponse;
    public final Bundle extras;
    public final String requestId;
    public final String sdkVersion;
    public final String sessionId;
    /**
     * timestamp and adResponse are not final, so writeToParcel writes whatever values they hold at
     * that moment.
     */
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
        // 20293 is the object header id
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, adUnitId);
        ParcelWriter.writeLong(parcel, 2, timestamp);
        // flags is passed on so the nested response is written with the same flags.
        ParcelWriter.writeParcelable(parcel, 3, adResponse, flags);
        ParcelWriter.writeBundle(parcel, 4, extras);
        ParcelWriter.writeString(parcel, 5, sdkVersion);
        ParcelWriter.writeString(parcel, 6, requestId);
        ParcelWriter.writeString(parcel, 7, adFormat);
        ParcelWriter.writeString(parcel, 8, sessionId);
        // The offset returned by beginObjectHeader is needed to record the object's size.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
