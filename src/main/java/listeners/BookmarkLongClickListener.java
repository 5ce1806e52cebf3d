package listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welnozo.christianbooks.bookMarks.BookMarks;
import com.welnozo.supernaturalbooks.R;

import app.storage.BookStore;
import app.util.BookUtils;

/**
 * Removes the bookmark of row id (in the table of languageCode) and drops it from the list; when
 * the list becomes empty the "no bookmarks" text shows.
 */
public final class BookmarkLongClickListener implements View.OnLongClickListener {
    public final BookMarks.BookmarkAdapter adapter;
    public final int languageCode;
    public final int id;

    public BookmarkLongClickListener(BookMarks.BookmarkAdapter adapter, int languageCode, int id) {
        this.adapter = adapter;
        this.languageCode = languageCode;
        this.id = id;
    }

    @Override
    public final boolean onLongClick(View view) {
        new BookStore(adapter.context).clearBookmark(id, languageCode);
        for (int i = 0; i < adapter.bookmarks.size(); i++) {
            if (Integer.parseInt(adapter.bookmarks.get(i).id) == id) {
                adapter.bookmarks.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.bookmarks.isEmpty()) {
            TextView noBookmarks = ((BookMarks) adapter.context).findViewById(R.id.no_bookmark_saved);
            noBookmarks.setVisibility(View.VISIBLE);
            noBookmarks.setText(BookUtils.getLocalizedText(27, languageCode, adapter.context));
        }
        // 25 is the localized "bookmark removed" message the reader shows too.
        Toast.makeText(adapter.context, BookUtils.getLocalizedText(25, languageCode, adapter.context), Toast.LENGTH_SHORT).show();
        // Consumed, so the row's click does not also open the reader.
        return true;
    }
}
