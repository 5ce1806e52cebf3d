package bookmarkui;

import android.util.Log;

import com.welnozo.christianbooks.bookMarks.BookMarks;

import adrequest.AdError;
import interstitial.AdLoadCallback;
import interstitial.AdLoadedResult;
import listeners.AdLoadListener;

/**
 * Keeps bookMarks.interstitialAd matching the last load: the ad on success, and null on failure so
 * leaving the screen shows nothing.
 */
public final class BookMarksAdCallback extends AdLoadCallback {
    public final BookMarks bookMarks;

    public BookMarksAdCallback(BookMarks bookMarks) {
        this.bookMarks = bookMarks;
    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {
        Log.d("bookmarks", loadAdError.toString());
        this.bookMarks.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        this.bookMarks.interstitialAd = (AdLoadedResult) ad;
        // onCreate attaches the full-screen callback only to an ad already held, which none is then.
        this.bookMarks.interstitialAd.setFullScreenContentCallback(new AdLoadListener(this.bookMarks));
    }
}
