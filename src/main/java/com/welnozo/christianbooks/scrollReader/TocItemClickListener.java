package com.welnozo.christianbooks.scrollReader;

import android.view.Gravity;
import android.view.View;

import app.ui.BillingResponseListener;
import app.ui.StringPair;

/**
 * Jumps the reader to the clicked TOC entry.
 */
public final class TocItemClickListener implements View.OnClickListener {

    public final TocAdapter.TocItemListener listener;
    public final StringPair item;

    public TocItemClickListener(TocAdapter.TocItemListener listener, StringPair item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        // The listener must be a BillingResponseListener whose activity is a ScrollReader, or this
        // cast throws ClassCastException.
        ScrollReader reader = (ScrollReader) ((BillingResponseListener) listener).activity;

        // Jump to the chosen chapter and close any open drawer.
        int page = Integer.parseInt(item.value) - reader.firstPageNumber;
        reader.viewPager.setCurrentItem(page);

        if (reader.drawerLayout.m(Gravity.START)) {
            reader.drawerLayout.b(Gravity.START);
        }
        if (reader.drawerLayout.m(Gravity.END)) {
            reader.drawerLayout.b(Gravity.END);
        }

    }
}
