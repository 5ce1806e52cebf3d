/*
 * Robolectric tests for the reader's settings bottom sheet. Each test opens the sheet through the
 * settings action, checks that its controls reflect the stored preferences, and then drives the
 * chips, the slider and the buttons. Every change is written to preferences at once. Cancelling
 * the sheet restarts the reader after a change but not without one; the first test follows that
 * restart by launching the intent the reader started. Store setup and locale restore come from a
 * ReaderJobsTest instance, and the tests use its static helpers (prefs, start, reader, idle,
 * fragmentDialog, text).
 */
package com.welnozo.christianbooks.scrollReader;

import static com.welnozo.christianbooks.scrollReader.ReaderJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.welnozo.supernaturalbooks.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reader's settings sheet, opened from the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSheetTest {
    /**
     * A plain instance, not a JUnit rule: its setup and teardown run only because the two
     * annotated methods below call them.
     */
    private final ReaderJobsTest base = new ReaderJobsTest();

    @Before
    public void freshStore() throws Exception {
        base.freshStore();
    }

    @After
    public void restoreLocale() {
        base.restoreLocale();
    }

    /**
     * Clicks the settings action and waits with idle(100) before looking the fragment up by its
     * tag; if the sheet did not open, findFragmentByTag gives null and getView throws.
     */
    static View sheet(ScrollReader reader) {
        reader.findViewById(R.id.action_settings).performClick();
        idle(100);
        return reader.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheet").getView();
    }

    /**
     * Cancels the sheet's dialog rather than dismissing it, because the cancel path is the one the
     * tests expect to apply the settings and possibly finish the reader.
     */
    static void cancel(ScrollReader reader) {
        fragmentDialog(reader, "SettingsBottomSheet").cancel();
        idle(100);
    }

    static Chip chip(View sheet, int id) {
        return sheet.findViewById(id);
    }

    @Test
    public void sheetShowsAndStoresTheSettingsAndCancelAppliesThem() {
        // Stored day 1 shows as the checked chipThemeDark, whose label is Night, and code 1000 as
        // the checked English chip; the clicks below move day to 0 and the code to 8000.
        prefs().putInt("day", 1);
        prefs().putBoolean("firstRun", false);
        prefs().putString("typeface", "Lato.ttf");
        prefs().putInt("fontSize", 20);
        prefs().putInt("defaultLanguageCode", 1000);
        ScrollReader reader = start(null);
        View sheet = sheet(reader);
        Slider slider = sheet.findViewById(R.id.sizeSlider);
        assertEquals(20, slider.getValue(), 0);
        assertTrue(chip(sheet, R.id.chipTypefaceLato).isChecked());
        assertTrue(chip(sheet, R.id.chipThemeDark).isChecked());
        assertFalse(chip(sheet, R.id.chipThemeLight).isChecked());
        assertTrue(chip(sheet, R.id.chipLanguageEnglish).isChecked());
        assertEquals("Night", chip(sheet, R.id.chipThemeDark).getText().toString());
        // Each control writes its preference as soon as it changes, so the store already holds 24
        // before the sheet is closed.
        slider.setValue(24);
        assertEquals(24, prefs().getInt("fontSize", 0));
        chip(sheet, R.id.chipTypefaceGentium).performClick();
        assertEquals("Gentium.ttf", prefs().getString("typeface", null));
        chip(sheet, R.id.chipThemeLight).performClick();
        assertEquals(0, prefs().getInt("day", 1));
        chip(sheet, R.id.chipLanguageItalian).performClick();
        assertEquals(8000, prefs().getInt("defaultLanguageCode", 0));
        assertFalse(reader.isFinishing());
        cancel(reader);
        assertTrue(reader.isFinishing());
        // Starting the intent that the finishing reader launched gives a reader built from the new
        // preferences; code 8000 shows the Italian toolbar title.
        ScrollReader applied = start(shadowOf(reader).getNextStartedActivity());
        assertEquals(24, applied.fontSize);
        assertEquals("Gentium.ttf", applied.typeface);
        assertEquals(0, applied.dayMode);
        assertEquals("Il primo passo", applied.materialToolbar.getTitle().toString());
    }

    @Test
    public void cancelWithoutAChangeLeavesTheReader() {
        ScrollReader reader = reader(1);
        View sheet = sheet(reader);
        // No chip is clicked here, so cancelling has nothing to apply: the reader keeps running
        // and starts no activity.
        assertFalse(chip(sheet, R.id.chipTypefaceAndada).isChecked());
        cancel(reader);
        assertFalse(reader.isFinishing());
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void sheetButtonsOpenAboutAndAboutTheAuthor() {
        ScrollReader reader = reader(1);
        View sheet = sheet(reader);
        sheet.findViewById(R.id.buttonAbout).performClick();
        idle(100);
        assertTrue(fragmentDialog(reader, "AboutDialog").isShowing());
        // Opening About closes the settings sheet, so the sheet is opened again before the second
        // button is clicked.
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheet"));
        sheet = sheet(reader);
        sheet.findViewById(R.id.buttonAboutAuthor).performClick();
        idle(100);
        Dialog author = fragmentDialog(reader, "ReferenceDialog");
        assertEquals("About the author", text(author, R.id.alertTitle));
        assertTrue(text(author, android.R.id.message).startsWith("The author writes"));
    }
}
