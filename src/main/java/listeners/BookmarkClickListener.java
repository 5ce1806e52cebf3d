package listeners;

import android.content.Intent;
import android.view.View;

import com.welnozo.christianbooks.bookMarks.BookMarks;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import app.util.PreferenceStore;

/**
 * Opens the reader at the chapter of the bookmark at position. The chapter is stored as the
 * reader's last page (a pager index: chapter minus the book's first page) of the current book,
 * which the new reader restores; the open reader and this screen are finished.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final BookMarks.BookmarkAdapter adapter;
    public final int position;

    public BookmarkClickListener(BookMarks.BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookMarks bookMarks = (BookMarks) adapter.context;
        int chapter = Integer.parseInt(adapter.bookmarks.get(position).chapter);
        PreferenceStore.getInstance().putInt("lastReadPage", chapter - bookMarks.bookNumber);
        PreferenceStore.getInstance().putInt("lastReadBook", bookMarks.currentBookCode);
        ScrollReader.instance.finish();
        bookMarks.startActivity(new Intent(bookMarks.getApplicationContext(), ScrollReader.class));
        if (bookMarks.interstitialAd != null) {
            bookMarks.interstitialAd.show(bookMarks);
        }
        bookMarks.finish();
    }
}
