/*
 * Handles a tap on a contents row: recovers the ScrollReader from the listener, turns the row's
 * chapter number into a pager index, moves the pager there and closes whichever drawer is open.
 * Example: id "12" with firstPageNumber 10 selects index 2.
 */
package com.welnozo.christianbooks.scrollReader;

import android.view.Gravity;
import android.view.View;

import app.ui.BillingResponseListener;
import app.ui.StringPair;

public final class TocItemClickListener implements View.OnClickListener {

    public final TocAdapter.TocItemListener listener;
    public final StringPair item;

    public TocItemClickListener(TocAdapter.TocItemListener listener, StringPair item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        // Requires the listener to be a BillingResponseListener whose owner is a ScrollReader;
        // anything else throws ClassCastException.
        ScrollReader reader = (ScrollReader) ((BillingResponseListener) listener).owner;

        // Jump to the chosen chapter and close any open drawer.
        int page = Integer.parseInt(item.id) - reader.firstPageNumber;
        reader.viewPager.setCurrentItem(page);

        if (reader.drawerLayout.isDrawerOpen(Gravity.START)) {
            reader.drawerLayout.closeDrawer(Gravity.START);
        }
        if (reader.drawerLayout.isDrawerOpen(Gravity.END)) {
            reader.drawerLayout.closeDrawer(Gravity.END);
        }

    }
}
