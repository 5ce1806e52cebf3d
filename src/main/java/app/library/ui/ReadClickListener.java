/*
 * Read-button click listener for one adapter row. It passes the tapped view and its book to the
 * adapter's clickHandler, which marks the book as text and opens ScrollReader.
 */
package app.library.ui;

import android.view.View;

public final class ReadClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookItem item;

    public ReadClickListener(BookAdapter adapter, BookItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BookAdapter adapter = this.adapter;
        BookItem item = this.item;
        adapter.clickHandler.onBookAction(view, item);
    }
}
