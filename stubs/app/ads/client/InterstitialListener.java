// Stand-in for the Google Mobile Ads SDK's interstitial ad listener interface, written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface InterstitialListener extends IInterface {
}
