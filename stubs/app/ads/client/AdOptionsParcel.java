// Stand-in for the Google Mobile Ads SDK's native ad options parcel, written from its callers (they only pass it on).
package app.ads.client;

public final class AdOptionsParcel {
}
