/*
 * Builds ViewPager pages on demand. instantiateItem turns one item of the ChapterListAdapter
 * subclass into a RecyclerView of paragraphs read by readParagraphs, and destroyItem removes that
 * view again. Each page built overwrites the static ChapterListAdapter.paragraphAdapter and the
 * adapter's recyclerView field. Both therefore refer to the latest page created, which is not
 * necessarily the one on screen.
 */
package adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.storage.BookStore;
import app.ui.ChapterListAdapter;
import app.ui.IntPair;
import app.ui.ParagraphAdapter;
import app.ui.ParagraphItem;

/**
 * Pager adapter base of ChapterListAdapter: one page per IntPair(chapter, language) in its items,
 * each page a vertical list of that chapter's paragraphs, in _id order, from the language's table.
 */
public abstract class ListAdapterBase extends PagerAdapter {

    public abstract int getItemCount();

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the RecyclerView itself as the page key, so identity is the
        // whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Casts to ChapterListAdapter to get items, context and the fields set below; any other
        // subclass fails here with ClassCastException.
        ChapterListAdapter adapter = (ChapterListAdapter) this;
        IntPair page = (IntPair) adapter.items.get(position);
        RecyclerView recyclerView = new RecyclerView(adapter.context);
        recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
        // The database is read here, once per page built, so a page that is destroyed and rebuilt
        // queries again.
        ChapterListAdapter.paragraphAdapter = new ParagraphAdapter(adapter.context, readParagraphs(adapter.context, page.first, page.second));
        recyclerView.setAdapter(ChapterListAdapter.paragraphAdapter);
        adapter.recyclerView = recyclerView;
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it undoes that step.
        container.removeView((View) object);
    }

    /**
     * The paragraphs of chapter in the table of languageCode (1000 to 8000; 5000 reads scb_po). Any
     * other code gives an empty list.
     */
    public static ArrayList<ParagraphItem> readParagraphs(Context context, int chapter, int languageCode) {
        ArrayList<ParagraphItem> paragraphs = new ArrayList<>();
        String table;
        // Only these eight codes name a table, so the table name can be concatenated into the SQL
        // below while the chapter stays a bound argument.
        switch (languageCode) {
            case 1000: table = "scb_en"; break;
            case 2000: table = "scb_zh"; break;
            case 3000: table = "scb_nl"; break;
            case 4000: table = "scb_fr"; break;
            case 5000: table = "scb_po"; break;
            case 6000: table = "scb_ru"; break;
            case 7000: table = "scb_es"; break;
            case 8000: table = "scb_it"; break;
            default: return paragraphs;
        }
        BookStore bookStore = new BookStore(context);
        // For chapter 4 and code 3000 this runs select * from scb_nl where _chapter = ? order by
        // _id with "4". getColumnIndexOrThrow throws if the table lacks one of the six columns.
        Cursor cursor = bookStore.database.rawQuery("select * from " + table + " where _chapter = ? order by _id", new String[]{String.valueOf(chapter)});
        while (cursor.moveToNext()) {
            paragraphs.add(new ParagraphItem(
                    cursor.getString(cursor.getColumnIndexOrThrow(bookStore.idColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(bookStore.textColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(bookStore.refColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow("_image_text")),
                    cursor.getString(cursor.getColumnIndexOrThrow(bookStore.imageColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(bookStore.bookmarkTitleColumn))));
        }
        cursor.close();
        // Each call opens its own BookStore and closes it after the cursor.
        bookStore.close();
        return paragraphs;
    }
}
