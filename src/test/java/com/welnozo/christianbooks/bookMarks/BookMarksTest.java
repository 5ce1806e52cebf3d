/*
 * Drives the bookmarks screen the way a reader reaches it: a ScrollReader is built on book 2 from
 * stored preferences, paragraphs are bookmarked by long press and the add dialog, and the intent
 * the bottom navigation starts is built into BookMarks. Rows of the bookmark list are read to
 * check text, chapter, title, date and typeface, while taps and long presses check reopening the
 * reader and removing entries. idle runs the main looper after each step, so dialogs, saves and
 * list updates have taken effect before anything is asserted.
 */
package com.welnozo.christianbooks.bookMarks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ParagraphAdapter;
import app.util.PreferenceStore;

/** The bookmarks screen (and its toolbar back) from the reader's bottom navigation, on book 2 (chapters 4-6). */
@RunWith(RobolectricTestRunner.class)
public class BookMarksTest {

    static void idle() {
        // Runs everything already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A returning reader (first run done) of book 2 in the given language. */
    static ScrollReader reader(int language) {
        // The store is a static singleton, so it is pointed at this run's application before it is
        // used.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore p = PreferenceStore.getInstance();
        // Marks the first run as done so the reader opens straight onto book 2.
        p.putBoolean("firstRun", false);
        p.putString("typeface", "century.ttf");
        p.putInt("defaultLanguageCode", language);
        p.putInt("currentBookCode", 2);
        ScrollReader reader = Robolectric.buildActivity(ScrollReader.class).setup().get();
        idle();
        return reader;
    }

    /** The reader's long press on row `row` of pager page `page`, then Add in the dialog with `title` typed. */
    static void bookmark(ScrollReader reader, int page, int row, String title) {
        // Jumps without animation, then idles so the pager lays the page out.
        reader.viewPager.setCurrentItem(page, false);
        idle();
        RecyclerView list = null;
        // The pager keeps neighbouring pages as children too; the page shown is the child whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < reader.viewPager.getChildCount(); i++) {
            View child = reader.viewPager.getChildAt(i);
            if (child.getLeft() == reader.viewPager.getScrollX()) list = (RecyclerView) child;
        }
        ParagraphAdapter.ParagraphViewHolder holder = (ParagraphAdapter.ParagraphViewHolder) list.findViewHolderForAdapterPosition(row);
        holder.rootLayout.performLongClick();
        // The long press opened the add dialog, which is therefore the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edBookmark_title)).setText(title);
        // The positive button saves the bookmark, after which the row's bookmark icon must be
        // visible.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, holder.bookmarkIcon.getVisibility());
    }

    /** The bookmarks screen as the reader's bottom navigation opens it. */
    static BookMarks open(ScrollReader reader) {
        // Selecting the item starts BookMarks by intent, so that intent is taken and built into a
        // real activity.
        reader.bottomNavigationView.setSelectedItemId(R.id.action_bookmarks);
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(BookMarks.class.getName(), next.getComponent().getClassName());
        BookMarks marks = Robolectric.buildActivity(BookMarks.class, next).setup().get();
        idle();
        return marks;
    }

    static View row(BookMarks marks, int position) {
        return marks.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCurrentBooksBookmarks() {
        ScrollReader reader = reader(1000);
        bookmark(reader, 1, 1, "Rain");
        // With an empty title the list shows the paragraph's first words cut off with "...", as
        // row 1 checks below.
        bookmark(reader, 2, 0, "");
        BookMarks marks = open(reader);
        assertEquals("Bookmarks", marks.getSupportActionBar().getTitle().toString());
        assertEquals(2, marks.recyclerView.getAdapter().getItemCount());
        View first = row(marks, 0);
        assertEquals("The farmer waits for rain and keeps his tools ready.", text(first, R.id.bookmark_paragraph));
        assertSame(PreferenceStore.typefaceCache.get("century.ttf"), ((TextView) first.findViewById(R.id.bookmark_paragraph)).getTypeface());
        assertEquals("5. Waiting Well", text(first, R.id.bookmark_chapter));
        assertEquals("Rain", text(first, R.id.bookmark_name));
        // The date follows the pattern yyyy-MM-dd HH:mm plus further text; only its shape is
        // checked because the time varies.
        assertTrue(text(first, R.id.bookmark_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d .+"));
        assertEquals("6. A Future Ahead", text(row(marks, 1), R.id.bookmark_chapter));
        assertEquals("No one knows tomorrow, yet we ...", text(row(marks, 1), R.id.bookmark_name));
        assertEquals(View.GONE, marks.findViewById(R.id.no_bookmark_saved).getVisibility());
    }

    @Test
    public void tapOpensTheReaderAtTheBookmarksChapter() {
        ScrollReader reader = reader(1000);
        bookmark(reader, 1, 0, "");
        // Leaves the reader on page 0, so landing on page 1 later comes from the bookmark.
        reader.viewPager.setCurrentItem(0, false);
        BookMarks marks = open(reader);
        row(marks, 0).performClick();
        // A tap finishes both screens and starts a fresh reader, which is built from the started
        // intent.
        assertTrue(marks.isFinishing());
        assertTrue(reader.isFinishing());
        Intent next = shadowOf(marks).getNextStartedActivity();
        ScrollReader opened = Robolectric.buildActivity(ScrollReader.class, next).setup().get();
        idle();
        assertEquals(1, opened.viewPager.getCurrentItem());
        assertEquals("Waiting Well", opened.materialToolbar.getTitle().toString());
    }

    @Test
    public void longPressRemovesTheBookmark() {
        ScrollReader reader = reader(4000);
        bookmark(reader, 0, 0, "");
        BookMarks marks = open(reader);
        // performLongClick returns true only when a listener consumed the press.
        assertTrue(row(marks, 0).performLongClick());
        idle();
        assertEquals(0, marks.recyclerView.getAdapter().getItemCount());
        TextView empty = marks.findViewById(R.id.no_bookmark_saved);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Aucun signet enregistré", empty.getText().toString());
        // Reopening from the reader still lists nothing, so the removal was stored and not just
        // dropped from the list.
        assertEquals(0, open(reader).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void toolbarBackLeaves() {
        BookMarks marks = open(reader(1000));
        // The navigation button is the toolbar's ImageButton child, and clicking it finishes the
        // screen.
        for (int i = 0; i < marks.toolbar.getChildCount(); i++) {
            if (marks.toolbar.getChildAt(i) instanceof ImageButton) marks.toolbar.getChildAt(i).performClick();
        }
        assertTrue(marks.isFinishing());
    }

    @Test
    public void noBookmarksShowsTheLocalizedText() {
        // With no bookmarks in language 6000 the empty text is shown in Russian.
        TextView empty = open(reader(6000)).findViewById(R.id.no_bookmark_saved);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Нет сохранённых закладок", empty.getText().toString());
    }
}
