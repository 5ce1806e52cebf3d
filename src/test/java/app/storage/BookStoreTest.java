/*
 * Calls BookStore against the shipped sample database the way the screens do, with each test
 * building its store from the Robolectric application. The language code picks a column: 1000
 * returns English texts, 4000 French, 6000 Russian, and codes with no column throw. count reads
 * through a separate store, so its queries do not depend on what the test's own store has done.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BookStore against the shipped sample database, as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    private BookStore store() {
        return new BookStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void looksUpTextsByLanguageCode() {
        BookStore store = store();
        // getTranslation takes a text id and a language code; id 4 has no English text and returns
        // null.
        assertEquals("Library", store.getTranslation(1, 1000));
        assertEquals("Библиотека", store.getTranslation(1, 6000));
        assertEquals("Read", store.getTranslation(3, 1000));
        assertNull(store.getTranslation(4, 1000));
        // Chapter lookups close the database, so each takes a new store.
        assertEquals("en_ch04.mp3", store().getChapterFilename(4, 1000));
        assertEquals("pt_ch04.mp3", store().getChapterFilename(4, 5000));
        // Chapter 2 has a French url; chapter 18 in English and chapter 2 for code 2000 have none.
        assertEquals("http://localhost:8080/fr/fr_ch02.mp3", store().getChapterUrl(2, 4000));
        assertNull(store().getChapterUrl(18, 1000));
        assertNull(store().getChapterUrl(2, 2000));
        assertNull(store().getChapterUrl(2, 3000)); // Dutch reads its own url column
    }

    @Test
    public void unknownLanguageCodeHasNoColumn() {
        // Both 1234 and 0 have no column, so each lookup throws.
        assertThrows(RuntimeException.class, () -> store().getChapterText(1, 1234));
        assertThrows(RuntimeException.class, () -> store().getTranslation(1, 0));
    }

    @Test
    public void bookmarkIsSetAndCleared() {
        BookStore store = store();
        ContentValues values = new ContentValues();
        values.put("_book", 2);
        values.put("_bookmark_title", "Mine");
        values.put("_bookmark_position", 3);
        // Writes row 10 directly through the store's database field, bypassing BookStore, to set
        // up a bookmark on book 2.
        store.database.update("scb_po", values, "_id = ?", new String[]{"10"});
        assertEquals(1, count("select * from scb_po where _book = 2"));
        // After clearing, no row keeps book 2 or any bookmark title, so the row's book and title
        // are both reset.
        store.clearBookmark(10, 5000);
        assertEquals(0, count("select * from scb_po where _book = 2"));
        assertEquals(0, count("select * from scb_po where _bookmark_title is not null"));
    }

    private int count(String query) {
        Cursor cursor = store().database.rawQuery(query, null);
        int count = cursor.getCount();
        // Closes the cursor only; the store's database is left open.
        cursor.close();
        return count;
    }
}
