package app.ui;

import adrequest.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class ReaderNavigationCallback extends FullScreenContentCallback {
    public final ScrollReader reader;

    public ReaderNavigationCallback(ScrollReader scrollReader) {
        this.reader = scrollReader;
    }

    @Override
    public final void onAdClicked() {
    }

    /**
     * Dismissing clears consentForm and finishes the reader, failing to show only clears it, and
     * the other events do nothing.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        this.reader.consentForm = null;
        this.reader.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.reader.consentForm = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
