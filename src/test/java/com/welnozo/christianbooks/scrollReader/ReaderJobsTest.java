/*
 * Starts the reader the way the app does, either from the launcher activity or from stored
 * preferences, and drives its pager, paragraph rows, drawer, dialogs, menus and bottom navigation
 * through real clicks, touches and draw passes. PreferenceStore is pointed at each test's
 * application first, and reader writes the book, language, font size and typeface the reader
 * starts from. The main looper is advanced by hand: idle runs posted work, frames draws the window
 * over and over so pager scrolls and drawer slides finish, and touch holds a press for a set time
 * to tell a tap from a long press. Stored bookmarks are checked in the book store's table directly
 * through bookmark.
 */
package com.welnozo.christianbooks.scrollReader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.christianbooks.DexApplication;
import com.welnozo.christianbooks.TransitActivity;
import com.welnozo.supernaturalbooks.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import app.storage.BookStore;
import app.ui.ParagraphAdapter;
import app.ui.ParagraphAdapter.ParagraphViewHolder;
import app.util.PreferenceStore;

/** The reader's jobs, run as the app runs them; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {
    /**
     * Saved so that tests which switch the language can put the default locale back afterwards.
     */
    private final Locale locale = Locale.getDefault();

    /** PreferenceStore is a static singleton: this points it at this test's preferences. */
    @Before
    public void freshStore() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    static PreferenceStore prefs() {
        return PreferenceStore.getInstance();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Pagers scroll and drawers slide in draw passes. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Drawing onto an off-screen bitmap the size of the window runs the draw passes in which
        // animations advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 rounds of one draw and 16 ms of looper time come to about one second of frames.
        for (int i = 0; i < 60; i++) {
            root.draw(canvas);
            idle(16);
        }
    }

    static ScrollReader reader(int book) {
        // A finished first run skips the language dialog; font size and typeface are fixed for the
        // size and typeface assertions.
        prefs().putBoolean("firstRun", false);
        prefs().putString("typeface", "century.ttf");
        prefs().putInt("fontSize", 16);
        prefs().putInt("defaultLanguageCode", 1000);
        prefs().putInt("currentBookCode", book);
        // A null intent leaves the reader to rely only on these preferences.
        return start(null);
    }

    static ScrollReader start(Intent intent) {
        ScrollReader reader = Robolectric.buildActivity(ScrollReader.class, intent).setup().get();
        // 100 ms of looper time lets posted startup work run before the reader is used.
        idle(100);
        return reader;
    }

    static ParagraphViewHolder row(ScrollReader reader, int position) {
        for (int i = 0; i < reader.viewPager.getChildCount(); i++) {
            View page = reader.viewPager.getChildAt(i);
            // The page shown is the child whose left edge matches the scroll offset, since
            // neighbouring pages are kept as children too.
            if (page.getLeft() == reader.viewPager.getScrollX()) {
                return (ParagraphViewHolder) ((RecyclerView) page).findViewHolderForAdapterPosition(position);
            }
        }
        throw new AssertionError("no page shown");
    }

    static void touch(View view, long millis) {
        // Both events share one down time; the gap before UP decides whether the press counts as a
        // tap or a long press.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle(100);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Dialog fragmentDialog(ScrollReader reader, String tag) {
        return ((DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static String bookmark(int id) {
        // Joins book, title (empty when null), whether the timestamp is null (1 or 0) and position
        // with '|' into one string per scb_en row; for example "1|Leaving home|0|1" is book 1,
        // that title, a timestamp set, position 1.
        Cursor c = new BookStore(RuntimeEnvironment.getApplication()).database.rawQuery("select _book || '|' || "
                + "ifnull(_bookmark_title, '') || '|' || (_bookmark_timestamp is null) || '|' || _bookmark_position from scb_en where _id = ?", new String[]{"" + id});
        c.moveToFirst();
        return c.getString(0);
    }

    @Test
    public void launchAndFirstRunPickALanguage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DexApplication);
        Activity launcher = Robolectric.buildActivity(TransitActivity.class).setup().get();
        // The launcher only forwards: it finishes, and its started intent builds the reader.
        assertTrue(launcher.isFinishing());
        ScrollReader reader = start(shadowOf(launcher).getNextStartedActivity());
        // With no preferences set, the first run stores these defaults.
        assertEquals("century.ttf", prefs().getString("typeface", null));
        assertEquals(16, prefs().getInt("fontSize", 0));
        AlertDialog dialog = reader.languageDialog;
        assertEquals("Language", text(dialog, R.id.alertTitle));
        ListView list = dialog.getListView();
        // Eight languages are offered; picking item 3 stores code 4000 and the locale fr.
        assertEquals(8, list.getCount());
        shadowOf(list).performItemClick(3);
        idle(100);
        assertEquals(4000, prefs().getInt("defaultLanguageCode", 0));
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(reader).getString("Locale.Helper.Selected.Language", null));
        // Choosing restarts the screen: the reader finishes, the dialog closes, and the next
        // started intent builds the French reader.
        assertTrue(reader.isFinishing() && !dialog.isShowing());
        ScrollReader french = start(shadowOf(reader).getNextStartedActivity());
        assertEquals("Le premier pas", french.materialToolbar.getTitle().toString());
        assertEquals("Sommaire", ((TextView) french.findViewById(R.id.toc_heading)).getText().toString());
        assertTrue(row(french, 0).textView.getText().toString().contains("Tout chemin de foi"));
    }

    @Test
    public void pagesShowTheChapterAndPagingIsStored() {
        ScrollReader reader = reader(1);
        // Book 1 has three pages, one per chapter.
        assertEquals(3, reader.viewPager.getAdapter().getCount());
        ParagraphViewHolder first = row(reader, 0), photo = row(reader, 2);
        assertTrue(first.textView.getText().toString().contains("Every journey of faith"));
        assertEquals(View.VISIBLE, first.referenceIcon.getVisibility());
        assertSame(PreferenceStore.typefaceCache.get("century.ttf"), first.textView.getTypeface());
        // Text sizes are in sp times scaledDensity: 16 sp for paragraphs, from fontSize, and 13 sp
        // for image captions.
        float sp = reader.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(16 * sp, first.textView.getTextSize(), 0.01);
        assertNotNull(photo.photoView.getDrawable());
        assertEquals("A path at dawn", photo.imageDescView.getText().toString());
        assertEquals(13 * sp, photo.imageDescView.getTextSize(), 0.01);
        reader.viewPager.setCurrentItem(1);
        // An animated setCurrentItem needs draw passes to finish scrolling.
        frames(reader);
        assertEquals("Trust in Hard Times", reader.materialToolbar.getTitle().toString());
        assertEquals("2. Trust in Hard Times", reader.pageTitleView.getText().toString());
        assertTrue(row(reader, 0).textView.getText().toString().contains("When the harvest failed"));
        // Paging stores the chapter number, 2 for page 1, so a new reader opens again on page 1.
        assertEquals(2, prefs().getInt("chapterNumber", 0));
        ScrollReader again = start(null);
        assertEquals(1, again.viewPager.getCurrentItem());
        assertEquals("Trust in Hard Times", again.materialToolbar.getTitle().toString());
    }

    @Test
    public void paragraphFilterMatchesInAnyCase() throws InterruptedException {
        ParagraphAdapter adapter = (ParagraphAdapter) row(reader(1), 0).getBindingAdapter();
        boolean[] done = {false};
        // Filtering runs on a worker thread and reports through the main looper, so the loop
        // sleeps and idles until the listener fires, for up to about 5 s.
        adapter.getFilter().filter("ANNA left", count -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // The upper-case query still matches exactly one paragraph, the one beginning "Anna left".
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.items.get(0).title.startsWith("Anna left"));
    }

    @Test
    public void contentsJumpToAChapterAndCloseTheDrawer() {
        ScrollReader reader = reader(2);
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's navigation button is found by its content description.
        reader.materialToolbar.findViewsWithText(found, reader.getString(R.string.description_menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navigation = found.get(0);
        navigation.performClick();
        frames(reader);
        assertTrue(reader.drawerLayout.isDrawerOpen(reader.tocNavigationView));
        // Row 2 of the contents is chapter 6 of book 2, shown as a number and a name.
        TocAdapter.TocViewHolder last = (TocAdapter.TocViewHolder) reader.tocRecycler.findViewHolderForAdapterPosition(2);
        assertEquals("6", last.titleView.getText().toString());
        assertEquals("A Future Ahead", last.chapterView.getText().toString());
        last.itemView.performClick();
        frames(reader);
        assertEquals("6. A Future Ahead", reader.pageTitleView.getText().toString());
        assertFalse(reader.drawerLayout.isDrawerOpen(reader.tocNavigationView));
        navigation.performClick();
        frames(reader);
        // The drawer's own close item also closes it; performIdentifierAction returns true when
        // the item was handled.
        assertTrue(reader.drawerToolbar.getMenu().performIdentifierAction(R.id.action_drawerClose, 0));
        frames(reader);
        assertFalse(reader.drawerLayout.isDrawerOpen(reader.tocNavigationView));
    }

    @Test
    public void drawerRowsOpenTheReferenceDialog() {
        ScrollReader reader = reader(1);
        reader.introductionsLayout.performClick();
        idle(100);
        // Both drawer rows open a dialog under the same ReferenceDialog tag, each with different
        // content.
        Dialog dialog = fragmentDialog(reader, "ReferenceDialog");
        assertEquals("Introduction", text(dialog, R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("Six short books"));
        // Dismissed first so the second lookup finds the new dialog.
        dialog.dismiss();
        idle(100);
        reader.contentsLayout.performClick();
        idle(100);
        dialog = fragmentDialog(reader, "ReferenceDialog");
        assertEquals("Sources", text(dialog, R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("Book One: Faith"));
    }

    @Test
    public void footnoteOpensOnTapOnlyForAReference() {
        ScrollReader reader = reader(1);
        // A 50 ms press on row 0, which has a reference, opens the footnote; the same tap on row 1
        // opens nothing new.
        touch(row(reader, 0).rootLayout, 50);
        Dialog footnote = ShadowDialog.getLatestDialog();
        assertEquals("A step of trust: \n acting before every question has an answer.", text(footnote, R.id.tvFootnote));
        footnote.dismiss();
        touch(row(reader, 1).rootLayout, 50);
        assertSame(footnote, ShadowDialog.getLatestDialog());
        // A 1000 ms press counts as a long press and opens the add-bookmark dialog instead, the
        // second dialog shown.
        touch(row(reader, 0).rootLayout, 1000);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("Add bookmark", text(ShadowDialog.getLatestDialog(), R.id.alertTitle));
    }

    @Test
    public void bookmarkIsAddedAndRemovedByLongPress() {
        ScrollReader reader = reader(1);
        ParagraphViewHolder row = row(reader, 1);
        row.rootLayout.performLongClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add bookmark", text(add, R.id.alertTitle));
        EditText title = add.findViewById(R.id.edBookmark_title);
        // The title is prefilled from the paragraph's opening words, followed by "...".
        assertEquals("Anna left her village at dawn,...", title.getText().toString());
        title.setText("Leaving home");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // Row 1 is stored under id 2: book 1, the typed title, a timestamp set and position 1.
        assertEquals("1|Leaving home|0|1", bookmark(2));
        assertEquals(View.VISIBLE, row.bookmarkIcon.getVisibility());
        // A fresh reader also shows the icon, so the flag comes from storage.
        assertEquals(View.VISIBLE, row(start(null), 1).bookmarkIcon.getVisibility());
        row.rootLayout.performLongClick();
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove bookmark", text(remove, R.id.alertTitle));
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // Removing sets book to 0, title to empty, timestamp to null and position to 0.
        assertEquals("0||1|0", bookmark(2));
        assertNotEquals(View.VISIBLE, row.bookmarkIcon.getVisibility());
    }

    @Test
    public void aboutItemOpensTheAboutDialog() throws Exception {
        ScrollReader reader = reader(1);
        Menu menu = reader.materialToolbar.getMenu();
        assertTrue(menu.performIdentifierAction(R.id.action_about, 0));
        idle(100);
        Dialog about = fragmentDialog(reader, "AboutDialog");
        assertEquals("Supernatural Books", text(about, R.id.alertTitle));
        String version = reader.getPackageManager().getPackageInfo(reader.getPackageName(), 0).versionName;
        // This package's version is 1.0, and the dialog prefixes it with "Version".
        assertEquals("1.0", version);
        assertEquals("Version " + version, text(about, android.R.id.message));
        // An item the reader does not know is not handled, so performIdentifierAction returns
        // false.
        menu.add(0, 99, 0, "Other");
        assertFalse(menu.performIdentifierAction(99, 0));
    }

    @Test
    public void bottomNavigationOpensLibraryBookmarksAndSettings() {
        ScrollReader reader = reader(1);
        reader.findViewById(R.id.action_library).performClick();
        // Library and bookmarks start activities, while settings shows a bottom sheet fragment
        // instead.
        assertEquals("com.welnozo.christianbooks.LibraryUi.BookLibrary", shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        reader.findViewById(R.id.action_bookmarks).performClick();
        assertEquals("com.welnozo.christianbooks.bookMarks.BookMarks", shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        reader.findViewById(R.id.action_settings).performClick();
        idle(100);
        assertTrue(fragmentDialog(reader, "SettingsBottomSheet").isShowing());
    }

    @Test
    public void offlineDialogOffersExitAndWifiAndComesBack() {
        // With a null active network the reader opens on the offline dialog, the only dialog
        // shown.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ScrollReader reader = reader(1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No connection", text(dialog, R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("Please connect"));
        // The positive button leads to the wireless settings and closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(reader).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        // Ten seconds later a new dialog shows, so the reader checks the connection again while
        // still offline.
        idle(10000);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        // The negative button finishes the reader, and no further dialog appears during another
        // ten seconds.
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(reader.isFinishing());
        idle(10000);
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownLanguageNameChangesNothing() {
        ScrollReader reader = reader(1);
        // A name outside the language list leaves the code, the stored locale and the default
        // locale unchanged, while the second name is known and sets code 6000 with the ru locale.
        ScrollReader.setLanguage("Deutsch");
        assertEquals(1000, prefs().getInt("defaultLanguageCode", 0));
        assertNull(PreferenceManager.getDefaultSharedPreferences(reader).getString("Locale.Helper.Selected.Language", null));
        assertEquals(locale, Locale.getDefault());
        ScrollReader.setLanguage("Библиотека");
        assertEquals(6000, prefs().getInt("defaultLanguageCode", 0));
        assertEquals("ru", Locale.getDefault().getLanguage());
    }

    @Test
    public void lastReadPageIsAPagerIndexIntoItsOwnBook() {
        // lastReadPage is a pager index that applies only when lastReadBook matches the opened
        // book: book 2 opens on page 1, book 3 on page 0.
        prefs().putInt("lastReadPage", 1);
        prefs().putInt("lastReadBook", 2);
        ScrollReader second = reader(2);
        assertEquals(1, second.viewPager.getCurrentItem());
        assertEquals("5. Waiting Well", second.pageTitleView.getText().toString());
        ScrollReader third = reader(3);
        assertEquals(0, third.viewPager.getCurrentItem());
        assertEquals("Love at Home", third.materialToolbar.getTitle().toString());
    }

    @Test
    public void contentsRowTakesBookCodes1To6() {
        ScrollReader sixth = reader(6);
        sixth.contentsLayout.performClick();
        idle(100);
        assertTrue(text(fragmentDialog(sixth, "ReferenceDialog"), android.R.id.message).startsWith("Book Six: Grace"));
        // Book code 7 gives an empty pager, and its contents row throws IllegalStateException when
        // clicked.
        ScrollReader outside = reader(7);
        assertEquals(0, outside.viewPager.getAdapter().getCount());
        assertThrows(IllegalStateException.class, outside.contentsLayout::performClick);
    }
}
