package app.library.ui;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;

import adcore.AdRequest;
import adsetup.ReadyCallback;

public final class BannerAdLoader implements ReadyCallback {
    public final BookLibrary library;

    public BannerAdLoader(BookLibrary library) {
        this.library = library;
    }

    @Override
    public final void onReady() {
        BookLibrary library = this.library;
        // Visibility 0 is View.VISIBLE. The banner is shown before the request, which uses default
        // settings.
        library.bannerAd.setVisibility(0);
        AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        library.bannerAd.loadAd(adRequest);
    }
}
