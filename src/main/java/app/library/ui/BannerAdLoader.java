/*
 * Ready callback for ad initialization that shows the library's banner view and loads it with a
 * default request built from an empty builder.
 */
package app.library.ui;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;

import adrequest.AdRequest;
import adsetup.ReadyCallback;

public final class BannerAdLoader implements ReadyCallback {
    public final BookLibrary library;

    public BannerAdLoader(BookLibrary library) {
        this.library = library;
    }

    @Override
    public final void onReady() {
        BookLibrary library = this.library;
        // 0 is View.VISIBLE, so the banner is shown before its load starts.
        library.bannerAd.setVisibility(0);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        library.bannerAd.loadAd(adRequest);
    }
}
