// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (the
// callback of a full-screen ad: clicked, dismissed, failed to show, impression, showed).
package com.google.android.gms.ads;

import adrequest.AdError;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
