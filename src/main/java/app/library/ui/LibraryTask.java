package app.library.ui;

import com.google.android.gms.ads.MobileAds;
import com.welnozo.christianbooks.LibraryUi.BookLibrary;
import com.welnozo.christianbooks.bookMarks.BookMarks;

/**
 * Kind 0 needs a BookLibrary host and loads its banner. Any other kind needs a BookMarks host and
 * loads an interstitial. Both hand a ReadyCallback to MobileAds.initialize.
 */
public final class LibraryTask implements Runnable {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public LibraryTask(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Load banner ad
                BookLibrary library = (BookLibrary) host;
                library.getClass();
                MobileAds.initialize(library, new BannerAdLoader(library));
                break;
            default:
                // Load interstitial ad
                BookMarks bookMarks = (BookMarks) host;
                bookMarks.getClass();
                // Kind 1 selects the BookMarks branch of InterstitialAdLoader.
                MobileAds.initialize(bookMarks, new InterstitialAdLoader(bookMarks, 1));
                break;
        }
    }
}
