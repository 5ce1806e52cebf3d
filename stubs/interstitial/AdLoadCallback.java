// Stand-in for Google Mobile Ads' interstitial load callback (AdLoadCallback /
// InterstitialAdLoadCallback): told when an interstitial has loaded or failed to load.
package interstitial;

import adrequest.AdError;

public abstract class AdLoadCallback {

    /** ad is the loaded interstitial (an AdLoadedResult). */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError loadAdError) {
    }
}
