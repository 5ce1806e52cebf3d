/*
 * Handles the confirm button of the remove-bookmark dialog by clearing the stored bookmark, hiding
 * the paragraph's bookmark icon, restoring the paragraph text and showing a short toast.
 * BookmarkLongClickListener builds it with every value it needs, so the click itself reads no
 * other state.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.storage.BookStore;
import text.HtmlFormatter;

public final class BookmarkDeleteListener implements DialogInterface.OnClickListener {
    public final ParagraphAdapter owner;
    public final BookStore repository;
    public final int bookCode;
    public final int languageCode;
    public final ParagraphAdapter.ParagraphViewHolder holder;
    public final String title;
    public final String toastMessage;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        owner.getClass();
        // bookCode receives the paragraph's item id from BookmarkLongClickListener, so the
        // bookmark is cleared by item id and language.
        repository.clearBookmark(bookCode, languageCode);
        // 4 is View.INVISIBLE, which hides the icon but keeps its space; BookmarkLongClickListener
        // then offers adding on the next long press.
        holder.bookmarkIcon.setVisibility(4);
        holder.textView.setText(HtmlFormatter.format(title));
        Toast.makeText(owner.context, toastMessage, 0).show();
    }

    public BookmarkDeleteListener(ParagraphAdapter paragraphAdapter, BookStore bookStore, int bookCode, int languageCode, ParagraphAdapter.ParagraphViewHolder paragraphViewHolder, String title, String toastMessage) {
        this.owner = paragraphAdapter;
        this.repository = bookStore;
        this.bookCode = bookCode;
        this.languageCode = languageCode;
        this.holder = paragraphViewHolder;
        this.title = title;
        this.toastMessage = toastMessage;
    }
}
