/*
 * Ready callback that starts an interstitial load once ads are initialized. Kind 0 casts the host
 * to BookLibrary and loads with AboutAdCallback. Any other kind casts it to BookMarks and uses
 * BookMarksAdCallback. Both kinds build a default request from an empty builder and read the
 * interstitial_ad_unit_id string. A host of the wrong type for its kind fails with
 * ClassCastException when onReady runs.
 */
package app.library.ui;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;
import com.welnozo.christianbooks.bookMarks.BookMarks;
import com.welnozo.supernaturalbooks.R;

import adrequest.AdRequest;
import interstitial.AdLoadedResult;
import adsetup.ReadyCallback;
import bookmarkui.BookMarksAdCallback;

public final class InterstitialAdLoader implements ReadyCallback {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public InterstitialAdLoader(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onReady() {
        switch (kind) {
            case 0:
                // Load interstitial ad
                BookLibrary library = (BookLibrary) host;
                // getClass throws NullPointerException here if the host is null, before any
                // request is built.
                library.getClass();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                String unitId = library.getString(R.string.interstitial_ad_unit_id);
                AboutAdCallback callback = new AboutAdCallback(library);
                // The result reaches AboutAdCallback, which stores the ad in
                // library.interstitialAd for BookActionListener to show.
                AdLoadedResult.load(library, unitId, adRequest, callback);
                break;
            default:
                // Load interstitial ad (BookMarks)
                BookMarks bookMarks = (BookMarks) host;
                bookMarks.getClass();
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                String unitId2 = bookMarks.getString(R.string.interstitial_ad_unit_id);
                BookMarksAdCallback bookMarksCallback = new BookMarksAdCallback(bookMarks);
                AdLoadedResult.load(bookMarks, unitId2, adRequest2, bookMarksCallback);
                break;
        }
    }
}
