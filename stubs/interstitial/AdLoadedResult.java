// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (a loaded
// interstitial). Plain stand-in: load reports a loaded ad on the main thread without any network,
// and show reports showed, impression and dismissed through the full-screen callback.
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import adrequest.AdError;
import adrequest.AdRequest;
import adsdk.MainThread;

public class AdLoadedResult {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private AdLoadedResult(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback loadCallback) {
        MainThread.handler.post(() -> loadCallback.onAdLoaded(new AdLoadedResult(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** An interstitial shows once; a second show reports a failure to show. */
    public void show(Activity activity) {
        boolean alreadyShown = shown;
        shown = true;
        MainThread.handler.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) {
                return;
            }
            if (alreadyShown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown: " + adUnitId));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
