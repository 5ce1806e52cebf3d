// Stand-in for the Google Mobile Ads SDK's video options parcel, written from its callers (they only pass it on).
package app.ads.client;

public final class VideoOptionsParcel {
}
