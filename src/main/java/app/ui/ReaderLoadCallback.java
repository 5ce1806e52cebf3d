package app.ui;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import v3.AdLoadedResult;

public final class ReaderLoadCallback extends v3.b_2 {
    public final ScrollReader reader;

    public ReaderLoadCallback(ScrollReader scrollReader) {
        this.reader = scrollReader;
    }

    @Override
    public final void i(l3.j_2 error) {
        // A failure clears any earlier consentForm; m stores the new result.
        this.reader.consentForm = null;
    }

    @Override
    public final void m(Object result) {
        ScrollReader scrollReader = this.reader;
        scrollReader.consentForm = (AdLoadedResult) result;
    }
}
