/*
 * Follows the full-screen lifecycle of the interstitial stored in a BookLibrary. Impression and
 * shown events are only logged under the about_dialog tag, and clicks are ignored.
 */
package app.library.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.welnozo.christianbooks.LibraryUi.BookLibrary;

import adrequest.AdError;

/**
 * Dismissed and failed-to-show both drop the stored ad, so onBookAction will not show that object
 * again. Dismissed also finishes the library.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final BookLibrary library;

    public FullScreenAdCallback(BookLibrary library) {
        this.library = library;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BookLibrary library = this.library;
        library.interstitialAd = null;
        library.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure clears the ad but does not finish the library here; onBookAction finishes it
        // right after calling show.
        this.library.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("about_dialog", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("about_dialog", "Ad showed fullscreen content.");
    }
}
