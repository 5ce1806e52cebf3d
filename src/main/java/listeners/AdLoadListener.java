package listeners;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.welnozo.christianbooks.bookMarks.BookMarks;

import adrequest.AdError;

/**
 * Full-screen callback of the bookmarks interstitial: dismissing or failing to show drops the ad,
 * so it is not shown again; dismissing also finishes the screen.
 */
public final class AdLoadListener extends FullScreenContentCallback {
    public final BookMarks bookMarks;

    public AdLoadListener(BookMarks bookMarks) {
        this.bookMarks = bookMarks;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        bookMarks.interstitialAd = null;
        bookMarks.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        bookMarks.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("bookmarks", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("bookmarks", "Ad showed fullscreen content.");
    }
}
