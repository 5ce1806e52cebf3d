package bookmarkui;

import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.welnozo.christianbooks.bookMarks.BookMarks;

import adrequest.AdRequest;
import adsetup.ReadyCallback;

/**
 * Posted by BookMarks: once the ads SDK is ready, the banner is shown and loaded with a default
 * request.
 */
public final class BookMarksBannerTask implements Runnable, ReadyCallback {
    public final BookMarks bookMarks;

    public BookMarksBannerTask(BookMarks bookMarks) {
        this.bookMarks = bookMarks;
    }

    @Override
    public final void run() {
        MobileAds.initialize(bookMarks, this);
    }

    @Override
    public final void onReady() {
        bookMarks.adView.setVisibility(View.VISIBLE);
        bookMarks.adView.loadAd(new AdRequest.Builder().build());
    }
}
