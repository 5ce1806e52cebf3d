// Stand-in for the Google Mobile Ads SDK's ad load error, written from its callers (they only name the type).
package adloading;

public final class AdLoadError {
}
