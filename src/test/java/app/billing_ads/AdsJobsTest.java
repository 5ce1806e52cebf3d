/*
 * Runs each of four screens under Robolectric and checks when their ads load by advancing the main
 * looper's clock by hand. The shared screen helper reads each screen's banner and interstitial
 * fields by reflection. It idles to just before the first delay and then to the last delay, swaps
 * in a recording Banner and drives the activity's lifecycle and back press. The @Before hook
 * re-points PreferenceStore and stores language 1000 and book 1, so every screen starts from the
 * same state. adFreeSchedulesNothing instead sets adFreeVersion and searches the looper's queue
 * dump for task class names.
 */
package app.billing_ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.welnozo.christianbooks.LibraryUi.BookLibrary;
import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.christianbooks.bookMarks.BookMarks;
import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import app.util.PreferenceStore;

/** Each screen's banner and interstitial, and the ad-free version. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** Records what a screen does with its banner. */
    static class Banner extends AdView {
        /**
         * One letter is appended per call, in call order, so the helper's final check "prpd" reads
         * as pause, resume, pause, destroy.
         */
        String calls = "";
        Banner(Context context) { super(context, null); }
        @Override public void pause() { calls += "p"; }
        @Override public void resume() { calls += "r"; }
        @Override public void destroy() { calls += "d"; }
    }

    /** PreferenceStore is a static singleton: this points it at this test's preferences. */
    static void freshPreferences() {
        // BillingJobsTest and BookLibraryTest's prefs helper call this same init, so each test
        // class rebinds the singleton to the current Robolectric application.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @Before
    public void prefs() throws Exception {
        freshPreferences();
        // 1000 is the code that BookStoreTest reads English texts with.
        PreferenceStore.getInstance().putInt("defaultLanguageCode", 1000);
        PreferenceStore.getInstance().putInt("currentBookCode", 1);
    }

    /** The main looper's queued messages, one line each with the posted runnable's class. */
    static String mainQueue() {
        StringBuilder queue = new StringBuilder();
        // dump sends each queued message through the Printer lambda, one call per line. Callers
        // match against the joined text: AdsJobsTest with a regex, BillingJobsTest by looking for
        // "callback=<class name> ".
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        return queue.toString();
    }

    static void idleMs(long ms) {
        // The main looper is paused under Robolectric, so idleFor moves its clock forward and runs
        // only the posts whose delay falls inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Nothing loads before the first delay; after the last one the banner is visible and loaded and
     * the interstitial is kept; the banner follows the screen's pause/resume/destroy; leaving by back
     * shows the interstitial, whose dismissal clears it and finishes the screen.
     */
    static void screen(ActivityController<? extends Activity> c, String banner, String ad,
            long firstMs, long lastMs) throws Exception {
        Activity a = c.get();
        // Class.getField returns only public fields, including inherited ones, so each screen must
        // expose these names publicly.
        Field bannerField = a.getClass().getField(banner), adField = a.getClass().getField(ad);
        AdView view = (AdView) bannerField.get(a);
        assertSame(a.findViewById(R.id.adView), view);
        // For the library (first 500 ms) this idles 400 ms, so no delayed load is due yet.
        idleMs(firstMs - 100); // setup itself takes a few frames
        assertEquals(View.GONE, view.getVisibility());
        assertNull(adField.get(a));
        // The two idles add up to exactly lastMs. For the library that is 400 then 300, giving 700
        // ms; for the reader it is 4900 then 100, giving 5000 ms.
        idleMs(lastMs - firstMs + 100);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Exactly one child means the loaded ad was attached to the banner once.
        assertEquals(1, view.getChildCount());
        assertNotNull(adField.get(a));

        // The recorder replaces the field only after loading, so from here on the screen's
        // lifecycle code reaches the recorder rather than the real banner.
        Banner recorder = new Banner(a);
        bannerField.set(a, recorder);
        c.pause().resume();
        a.onBackPressed();
        // Idling by zero runs whatever the back press posted without moving the clock.
        idleMs(0);
        assertNull(adField.get(a));
        assertTrue(a.isFinishing());
        // Banner records nothing on stop, so this adds only "pd" after the earlier "pr".
        c.pause().stop().destroy();
        assertEquals("prpd", recorder.calls);
    }

    @Test
    public void readerAds() throws Exception {
        // The reader loads its banner and its consentForm at the same moment, so the first and
        // last delays are both 5000.
        screen(Robolectric.buildActivity(ScrollReader.class).setup(), "adView", "consentForm", 5000, 5000);
    }

    @Test
    public void libraryAds() throws Exception {
        screen(Robolectric.buildActivity(BookLibrary.class).setup(), "bannerAd", "interstitialAd", 500, 700);
    }

    @Test
    public void bookmarksAds() throws Exception {
        screen(Robolectric.buildActivity(BookMarks.class).setup(), "adView", "interstitialAd", 500, 700);
    }

    @Test
    public void playerAds() throws Exception {
        screen(Robolectric.buildActivity(BookPlayer.class).setup(), "adView", "interstitialAd", 500, 1000);
    }

    @Test
    public void adFreeSchedulesNothing() throws Exception {
        // Written before any activity is built, because each screen reads it during setup.
        PreferenceStore.getInstance().putBoolean("adFreeVersion", true);
        Class<?>[] screens = {ScrollReader.class, BookLibrary.class, BookMarks.class, BookPlayer.class};
        for (Class<?> type : screens) {
            Activity a = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            // The check runs straight after setup, before any idling; (?s) lets .* span the dump's
            // many lines.
            assertFalse(mainQueue().matches("(?s).*(AdLoadTask|LibraryTask|PlayerLaunchTask).*"));
            // 10 seconds is longer than every delay used in the tests above, the longest being
            // 5000 ms.
            idleMs(10000);
            AdView view = a.findViewById(R.id.adView);
            assertEquals(View.GONE, view.getVisibility());
            assertEquals(0, view.getChildCount());
            // The reader keeps its interstitial in consentForm, while the other three screens use
            // interstitialAd.
            assertNull(a.getClass().getField(a instanceof ScrollReader ? "consentForm" : "interstitialAd").get(a));
        }
    }
}
