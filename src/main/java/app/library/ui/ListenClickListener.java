/*
 * Listen-button click listener for one adapter row. It passes the tapped view and its book to the
 * adapter's clickHandler, which marks the book as audio and opens BookPlayer.
 */
package app.library.ui;

import android.view.View;

public final class ListenClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookItem item;

    public ListenClickListener(BookAdapter adapter, BookItem item, int position) {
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
