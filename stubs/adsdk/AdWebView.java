// Stand-in for the Google Mobile Ads SDK's ad web view class, written from its callers (they read its counter).
package adsdk;

public final class AdWebView {
    public static int instanceCount;
}
