/*
 * Drives the library as a user reaches it from the reader. prefs resets PreferenceStore and writes
 * the language, the day theme flag, the typeface and book 1. open starts ScrollReader, selects the
 * library navigation item, checks the intent that was started and builds BookLibrary from it. The
 * row, text and background helpers read bound RecyclerView holders, which exist only after idle
 * has run layout. Tests then click row controls and follow the next started activity into the
 * reader or the player.
 */
package com.welnozo.christianbooks.LibraryUi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceStore;

/** The library as the reader's bottom navigation opens it, then its rules. */
@RunWith(RobolectricTestRunner.class)
public class BookLibraryTest {

    static void idle() {
        // Runs everything due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PreferenceStore prefs(int language, int day) {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore p = PreferenceStore.getInstance();
        p.putBoolean("firstRun", false);
        p.putString("typeface", "century.ttf");
        p.putInt("defaultLanguageCode", language);
        p.putInt("currentBookCode", 1);
        // 0 gives the light rows in listsTheBooksOfTheStoredLanguage; 1 gives the dark striped
        // rows in nightRowsAreStripedDark.
        p.putInt("day", day);
        return p;
    }

    ScrollReader reader;

    /** A returning reader in the given language and theme opens the library from its bottom navigation. */
    BookLibrary open(int language, int day) {
        prefs(language, day);
        reader = Robolectric.buildActivity(ScrollReader.class).setup().get();
        idle();
        reader.bottomNavigationView.setSelectedItemId(R.id.action_library);
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // only.
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(BookLibrary.class.getName(), next.getComponent().getClassName());
        // Building from the intent passes on any extras the reader added.
        BookLibrary library = Robolectric.buildActivity(BookLibrary.class, next).setup().get();
        idle();
        return library;
    }

    static View row(BookLibrary library, int position) {
        return ((androidx.recyclerview.widget.RecyclerView) library.findViewById(R.id.recycleView))
                .findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.rlMainUi).getBackground()).getColor();
    }

    @Test
    public void listsTheBooksOfTheStoredLanguage() {
        BookLibrary library = open(4000, 0);
        assertEquals("Bibliothèque", ((TextView) library.findViewById(R.id.tvLibray)).getText().toString());
        assertEquals(6, library.bookAdapter.getItemCount());
        View first = row(library, 0);
        assertEquals("Lire", text(first, R.id.btnRead));
        assertEquals("Écouter", text(first, R.id.btnListen));
        assertEquals("Première série", text(first, R.id.txtBookTitle));
        assertEquals("Livre un : La foi", text(first, R.id.tvBookNumber));
        assertEquals(R.drawable.fr1, shadowOf(((android.widget.ImageView) first.findViewById(R.id.ivBookImage)).getDrawable()).getCreatedFromResId());
        // Day rows alternate between white and a light grey, 0xfff5f5f5.
        assertEquals(0xffffffff, background(first));
        assertEquals(0xfff5f5f5, background(row(library, 1)));
    }

    @Test
    public void nightRowsAreStripedDark() {
        BookLibrary library = open(1000, 1);
        // At night even rows are fully transparent and odd rows are a half-alpha dark grey.
        assertEquals(0x00ffffff, background(row(library, 0)));
        assertEquals(0x80181818, background(row(library, 1)));
        assertEquals(0xffffffff, ((TextView) row(library, 0).findViewById(R.id.txtBookTitle)).getCurrentTextColor());
    }

    @Test
    public void readOpensTheReaderOnTheBooksFirstChapter() {
        BookLibrary library = open(1000, 0);
        // The reader was last on book 2's third chapter.
        PreferenceStore.getInstance().putInt("lastReadBook", 2);
        PreferenceStore.getInstance().putInt("lastReadPage", 2);
        // Row 1 is book 2, the one last read on its third chapter.
        row(library, 1).findViewById(R.id.btnRead).performClick();
        assertEquals(2, PreferenceStore.getInstance().getInt("currentBookCode", 0));
        assertEquals("Book Two: Hope", PreferenceStore.getInstance().getString("currentBookTitle", null));
        // Both the reader that opened the library and the library itself finish.
        assertTrue(reader.isFinishing());
        assertTrue(library.isFinishing());
        Intent next = shadowOf(library).getNextStartedActivity();
        ScrollReader opened = Robolectric.buildActivity(ScrollReader.class, next).setup().get();
        idle();
        // The reader opens on chapter index 0 even though lastReadPage was 2.
        assertEquals(0, opened.viewPager.getCurrentItem());
        assertEquals("Morning Light", opened.materialToolbar.getTitle().toString());
    }

    @Test
    public void listenOpensThePlayerOnTheBook() {
        BookLibrary library = open(6000, 0);
        // Row 2 is book 3, which the player receives as the _bookCode extra.
        row(library, 2).findViewById(R.id.btnListen).performClick();
        assertEquals(3, PreferenceStore.getInstance().getInt("currentBookCode", 0));
        assertEquals("Книга третья: Любовь", PreferenceStore.getInstance().getString("currentBookTitle", null));
        assertTrue(library.isFinishing());
        Intent next = shadowOf(library).getNextStartedActivity();
        assertEquals(BookPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("_bookCode", 0));
        BookPlayer player = Robolectric.buildActivity(BookPlayer.class, next).setup().get();
        idle();
        assertEquals("Книга третья: Любовь", player.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void coverShowsTitleAndSummary() {
        BookLibrary library = open(1000, 0);
        row(library, 0).findViewById(R.id.ivBookImage).performClick();
        idle();
        // The cover click shows a dialog fragment tagged "ReferenceDialog" once idle commits it.
        DialogFragment fragment = (DialogFragment) library.getSupportFragmentManager().findFragmentByTag("ReferenceDialog");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Book One: Faith", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Short chapters about taking the first step"));
        // Unlike Read, Listen and settings, the cover dialog leaves the library open.
        assertFalse(library.isFinishing());
    }

    @Test
    public void settingsButtonLeaves() {
        BookLibrary library = open(1000, 0);
        library.findViewById(R.id.viewSettings).performClick();
        assertTrue(library.isFinishing());
    }

    @Test
    public void bookCountsAndListenPerLanguage() {
        int[] codes = {1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 0};
        // Each count pairs with the code at the same index; for example 3000 has 5 books, while
        // 9000 and 0 have none and skip the row check.
        int[] counts = {6, 6, 5, 6, 5, 6, 5, 6, 0, 0};
        for (int i = 0; i < codes.length; i++) {
            prefs(codes[i], 0);
            BookLibrary library = Robolectric.buildActivity(BookLibrary.class).setup().get();
            idle();
            assertEquals("books for " + codes[i], counts[i], library.bookAdapter.getItemCount());
            if (counts[i] > 0) {
                // The Listen button is visible only for 1000, 4000 and 6000 and gone for every
                // other language that has books.
                boolean listen = codes[i] == 1000 || codes[i] == 4000 || codes[i] == 6000;
                assertEquals("listen for " + codes[i], listen ? View.VISIBLE : View.GONE, row(library, 0).findViewById(R.id.btnListen).getVisibility());
            }
        }
    }
}
