/*
 * Receives the result of an interstitial load for a BookLibrary. A loaded ad is stored in
 * library.interstitialAd and given a FullScreenAdCallback; a failed load clears that field.
 */
package app.library.ui;

import android.util.Log;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;

import adrequest.AdError;
import interstitial.AdLoadCallback;
import interstitial.AdLoadedResult;

public final class AboutAdCallback extends AdLoadCallback {
    public final BookLibrary library;

    public AboutAdCallback(BookLibrary library) {
        this.library = library;
    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {
        Log.d("about_dialog", loadAdError.toString());
        // With the field null, BookActionListener skips showing an ad after it starts a reader or
        // player.
        this.library.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The result arrives untyped and is cast to AdLoadedResult, so any other object fails here
        // with ClassCastException.
        AdLoadedResult interstitialAd = (AdLoadedResult) obj;
        this.library.interstitialAd = interstitialAd;
        // onCreate attaches the full-screen callback only to an ad already held, which none is then.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this.library));
    }
}
