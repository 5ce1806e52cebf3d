/*
 * Holds a ScrollReader reference as a BillingListener; the class adds no methods of its own.
 */
package app.ui;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import billing.BillingListener;

public final class ScrollReaderHolder implements BillingListener {
    public final ScrollReader reader;

    public ScrollReaderHolder(ScrollReader scrollReader) {
        this.reader = scrollReader;
    }
}
