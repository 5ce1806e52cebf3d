// Stand-in for the Google Mobile Ads SDK's web view holder, written from its callers.
package adsdk;

import android.webkit.WebView;

public final class WebViewHolder {
    public WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }

    public void release() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
