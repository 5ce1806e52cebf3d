// Stand-in for the Google Mobile Ads SDK's ad size parcel, written from its callers (they only pass it on).
package app.ads.client;

public final class AdSizeParcel {
}
