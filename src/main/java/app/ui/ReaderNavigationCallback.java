package app.ui;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class ReaderNavigationCallback extends androidx.activity.result.c_2 {
    public final ScrollReader reader;

    public ReaderNavigationCallback(ScrollReader scrollReader) {
        this.reader = scrollReader;
    }

    @Override
    public final void d() {
    }

    /**
     * h clears consentForm and finishes the reader, j only clears it, and d, l and q do nothing.
     */
    @Override
    public final void h() {
        this.reader.consentForm = null;
        this.reader.finish();
    }

    @Override
    public final void j() {
        this.reader.consentForm = null;
    }

    @Override
    public final void l() {
    }

    @Override
    public final void q() {
    }
}
