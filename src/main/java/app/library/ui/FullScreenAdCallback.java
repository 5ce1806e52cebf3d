package app.library.ui;

import android.util.Log;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;

/**
 * h and j both drop the stored ad, so onBookAction will not show that object again. h also
 * finishes the library.
 */
public final class FullScreenAdCallback extends androidx.activity.result.c_2 {
    public final BookLibrary library;

    public FullScreenAdCallback(BookLibrary library) {
        this.library = library;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void h() {
        BookLibrary library = this.library;
        library.interstitialAd = null;
        library.finish();
    }

    @Override
    public final void j() {
        this.library.interstitialAd = null;
    }

    @Override
    public final void l() {
        Log.d("about_dialog", "Ad recorded an impression.");
    }

    @Override
    public final void q() {
        Log.d("about_dialog", "Ad showed fullscreen content.");
    }
}
