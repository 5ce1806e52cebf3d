package app.ui;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import adrequest.AdError;
import interstitial.AdLoadCallback;
import interstitial.AdLoadedResult;

public final class ReaderLoadCallback extends AdLoadCallback {
    public final ScrollReader reader;

    public ReaderLoadCallback(ScrollReader scrollReader) {
        this.reader = scrollReader;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        // A failure clears any earlier consentForm.
        this.reader.consentForm = null;
    }

    @Override
    public final void onAdLoaded(Object result) {
        ScrollReader scrollReader = this.reader;
        scrollReader.consentForm = (AdLoadedResult) result;
        // onCreate attaches the full-screen callback only to an ad already held, which none is then.
        scrollReader.consentForm.setFullScreenContentCallback(new ReaderNavigationCallback(scrollReader));
    }
}
