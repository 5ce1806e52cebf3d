/*
 * Runs both audio screens, BookPlayer reached through the library's Listen button and
 * AudioDownload reached through its launcher entry, against a local HTTP server that answers every
 * request with SIZE zero bytes or a bodiless error status. Chapter files are written straight into
 * the storage folder the screens read, so whether a row offers download or play depends on what
 * lies there and how large it is. The static status and hold fields let a test change or stall the
 * server's answers between requests. await polls the background downloader while idling the main
 * looper so that posted UI updates run, and row idles before every lookup so the list is laid out
 * again after each change.
 */
package com.welnozo.christianbooks.audioBook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.BookStore;
import app.util.BookUtils;
import app.util.PreferenceStore;

import com.sun.net.httpserver.HttpServer;
import com.welnozo.christianbooks.LibraryUi.BookLibrary;
import com.welnozo.supernaturalbooks.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import downloadcore.DownloadCache;
import downloadrequest.DownloadRequest;
import util.DownloadControl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The audio jobs in both screens: BookPlayer (the library's Listen) and AudioDownload. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    /**
     * SIZE is 153600 bytes, which a row's progress text shows as 0.15 MB and which lies well above
     * the 100 KB size at or below which a chapter file is deleted as corrupted.
     */
    static final int SIZE = 150 * 1024;
    static HttpServer server;
    /**
     * The server's thread reads status and hold while the test thread sets them, hence volatile;
     * setUp puts status back to 200 before each test, and any other value is answered with headers
     * only.
     */
    static volatile int status;
    static volatile CountDownLatch hold; // while set, the server answers only once it is counted down
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener from setUp; a test nulls it beforehand to tell whether a click
     * made a new MediaPlayer.
     */
    ShadowMediaPlayer player; // the MediaPlayer made last

    /** Serves SIZE bytes for every chapter URL (or the error status a test sets). */
    @BeforeClass
    public static void serve() throws IOException {
        // Port 0 lets the system choose a free port, which is read back after start to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The field is read once so that the null check and the wait use the same latch even
            // if a test clears hold meanwhile.
            CountDownLatch latch = hold;
            try {
                // The wait is capped at 10 seconds, so a latch that is never counted down stalls
                // one answer rather than the whole run.
                if (latch != null) latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interruption is wrapped in one.
                throw new IOException(e);
            }
            // Length -1 means no body at all, so a 404 reaches the downloader as headers only;
            // with 200 the length is fixed at SIZE before the bytes are written.
            exchange.sendResponseHeaders(status, status == 200 ? SIZE : -1);
            if (status == 200) exchange.getResponseBody().write(new byte[SIZE]);
            exchange.close();
        });
        server.start();
        // Chapter URLs are built from this property, so downloads reach this server; stopServing
        // clears it again.
        System.setProperty("audio.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServing() {
        // Delay 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("audio.base.url");
    }

    @Before
    public void setUp() {
        // Resets the server to success, since the failed-download test leaves it at 404.
        status = 200;
        // Every data source reports a 60000 ms duration with no preparation delay, so any chapter
        // file prepares at once and playback has a length for progress.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Each new MediaPlayer's shadow replaces player, so the field always points at the latest
        // one made.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        PreferenceStore.init(app);
        // Language 1000 and book 2 are the state both screens open with; book 2 lists chapters 4
        // to 6 at positions 0 to 2.
        PreferenceStore.getInstance().putInt("defaultLanguageCode", 1000);
        PreferenceStore.getInstance().putInt("currentBookCode", 2);
    }

    @Test
    public void playlistRowsShowDownloadOrPlayIcon() throws Exception {
        // Only chapter 5 exists at full size, so row 0 (chapter 4) must offer download and row 1
        // (chapter 5) play.
        file(5, SIZE);
        BookPlayer bookPlayer = listen();
        assertEquals(BookUtils.getLocalizedText(46, 1000, app), bookPlayer.materialToolbar.getTitle().toString());
        // With no stored title and day set to 1, AudioDownload's toolbar is expected to carry
        // BookStore translation 1 in language 1000.
        PreferenceStore.getInstance().putString("currentBookTitle", null);
        PreferenceStore.getInstance().putInt("day", 1);
        AudioDownload audio = audio();
        assertEquals(new BookStore(app).getTranslation(1, 1000), audio.materialToolbar.getTitle().toString());
        for (Activity screen : List.of(bookPlayer, audio)) {
            assertEquals("4. Morning Light", ((TextView) row(screen, 0).findViewById(R.id.audio_title)).getText().toString());
            assertEquals("6. A Future Ahead", ((TextView) row(screen, 2).findViewById(R.id.audio_title)).getText().toString());
            assertEquals(R.drawable.ic_download, icon(screen, 0));
            assertEquals(R.drawable.ic_play, icon(screen, 1));
            assertNull(shadowOf(screen).getLastRequestedPermission()); // nothing is asked from Android 10 on
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The same row is given a different background color on each of the two screens.
        assertEquals(0xfff5f5f5, ((ColorDrawable) row(bookPlayer, 1).getBackground()).getColor());
        assertEquals(0x80181818, ((ColorDrawable) row(audio, 1).getBackground()).getColor());
    }

    @Test
    public void tappingADownloadedChapterPlaysItOnceFocusIsGranted() throws Exception {
        File chapter = file(4, SIZE);
        for (Activity screen : List.of(listen(), audio())) {
            AudioManager audioManager = screen.getSystemService(AudioManager.class);
            // A refused focus request must leave the click without any player; once the next
            // request is granted, the same click starts chapter 4 from its file and shows the
            // bottom bar.
            shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
            player = null;
            row(screen, 0).performClick();
            assertNull(player);
            shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            row(screen, 0).performClick();
            assertEquals(State.STARTED, player.getState());
            assertEquals(DataSource.toDataSource(chapter.getPath()), player.getDataSource());
            assertEquals(View.VISIBLE, bar(screen));
        }
    }

    @Test
    public void downloadOnWifiFillsTheRowThenShowsPlayOrPlays() throws Exception {
        // Without a Wi-Fi network a click opens a message dialog instead of downloading, as the
        // no-Wi-Fi test checks.
        wifi();
        BookPlayer bookPlayer = listen();
        row(bookPlayer, 0).performClick();
        // The positive button confirms the download the click proposed.
        button(DialogInterface.BUTTON_POSITIVE);
        // The download runs on a background thread, so the test polls until the row's download
        // area has been hidden.
        await(() -> row(bookPlayer, 0).findViewById(R.id.download_layout).getVisibility() == View.GONE);
        assertEquals(100, ((ProgressBar) row(bookPlayer, 0).findViewById(R.id.progressBarOne)).getProgress());
        // 153600 of 153600 bytes, shown in megabytes to two decimals.
        assertEquals("0.15 MB / 0.15 MB", ((TextView) row(bookPlayer, 0).findViewById(R.id.textViewProgressOne)).getText().toString());
        assertEquals(R.drawable.ic_play, icon(bookPlayer, 0));
        // With -1 file only builds the path, so this length is what the download itself wrote.
        assertEquals(SIZE, file(4, -1).length());

        // On AudioDownload, confirming chapter 5, which is not yet on disk, downloads it and then
        // starts playing it rather than only switching the icon.
        AudioDownload audio = audio();
        row(audio, 1).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        await(() -> player != null && player.getState() == State.STARTED);
        assertEquals(DataSource.toDataSource(file(5, -1).getPath()), player.getDataSource());
        assertEquals(View.VISIBLE, bar(audio));
    }

    @Test
    public void confirmingARunningDownloadAgainPausesItAndOnceMoreResumesIt() throws Exception {
        wifi();
        // The downloader's shared request map holds one entry while a chapter downloads and is
        // empty once it has finished.
        Map<Integer, DownloadRequest> requests = DownloadCache.getInstance().requests;
        for (Activity screen : List.of(listen(), audio())) {
            // The previous screen's round leaves chapter 4 on disk, so it is deleted to make each
            // screen start with it missing.
            File chapter = file(4, -1);
            chapter.delete();
            ShadowToast.reset();
            CountDownLatch latch = new CountDownLatch(1);
            // Setting hold stalls the server's answer, which keeps the request RUNNING long enough
            // for a second click.
            hold = latch;
            try {
                row(screen, 0).performClick();
                button(DialogInterface.BUTTON_POSITIVE);
                await(() -> requests.size() == 1 && requests.values().iterator().next().status == DownloadControl.RUNNING);
                // A second confirm on the same row pauses the running request instead of adding
                // another one to the map.
                row(screen, 0).performClick();
                button(DialogInterface.BUTTON_POSITIVE);
                assertEquals(1, requests.size());
                assertEquals(DownloadControl.PAUSED, requests.values().iterator().next().status);
            } finally {
                // Released in finally so a failing assertion cannot leave later requests stalled
                // for ten seconds each.
                hold = null;
                latch.countDown();
            }
            // The pause toast arrives by way of the looper, so it is awaited rather than read at
            // once.
            await(() -> "Download paused".equals(ShadowToast.getTextOfLatestToast()));
            // A third confirm resumes the paused request, which writes the full file and removes
            // the request from the map.
            row(screen, 0).performClick();
            button(DialogInterface.BUTTON_POSITIVE);
            await(() -> chapter.length() == SIZE && requests.isEmpty());
        }
    }

    @Test
    public void belowAndroid10MissingPermissionsAreRequestedExplainedOrSentToSettings() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Android 9 so the storage permission path runs; finally puts the
        // real value back for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            // Runs once for BookPlayer and once for AudioDownload; this local player hides the
            // field of the same name.
            for (boolean player : new boolean[]{true, false}) {
                // Clearing permissionStatus makes the next opening count as never asked, which
                // requests the permission with code 100.
                app.getSharedPreferences("permissionStatus", 0).edit().clear().commit();
                Activity first = player ? listen() : audio();
                assertEquals(100, shadowOf(first).getLastRequestedPermission().requestCode);
                // An opening after one request instead shows a dialog whose positive button leads
                // to this app's details page in Settings.
                Activity later = player ? listen() : audio();
                shadowOf(later).clearNextStartedActivities();
                button(DialogInterface.BUTTON_POSITIVE);
                Intent settings = shadowOf(later).getNextStartedActivity();
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
                assertEquals("package:" + app.getPackageName(), settings.getDataString());
                // With a rationale to show, the dialog's positive button asks again with code 100;
                // the flag is reset so the next round starts without it.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                Activity explained = player ? listen() : audio();
                button(DialogInterface.BUTTON_POSITIVE);
                assertEquals(100, shadowOf(explained).getLastRequestedPermission().requestCode);
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void playerEventsShowProgressPauseErrorsAndEndWithTheScreen() throws Exception {
        file(4, SIZE);
        // Setting chapter 5's file as a source throws, which the screen reports as the toast
        // checked below.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file(5, SIZE).getPath()), new IOException("bad audio"));
        // Controllers are kept, not only the activities, so that each screen can be paused,
        // stopped and destroyed at the end.
        for (ActivityController<? extends Activity> controller : List.of(Robolectric.buildActivity(BookPlayer.class, listenIntent()).setup(),
                launchAudio())) {
            Activity screen = controller.get();
            row(screen, 0).performClick();
            assertEquals(View.VISIBLE, bar(screen));
            // Three seconds of looper time let the screen's progress updates run, giving row 0's
            // progress view a positive weight.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(((LinearLayout.LayoutParams) row(screen, 0).findViewById(R.id.song_progress_view).getLayoutParams()).weight > 0);
            AudioManager audioManager = screen.getSystemService(AudioManager.class);
            // Losing focus through the listener the screen registered must pause playback.
            shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            assertEquals(State.PAUSED, player.getState());
            row(screen, 1).performClick();
            assertEquals("JcError found", ShadowToast.getTextOfLatestToast());
            row(screen, 0).performClick();
            // Kept because the field follows any later player, while the release on destroy is
            // checked against this one.
            ShadowMediaPlayer playing = player;
            // Ending the screen hides the bar, releases the player to END and abandons audio
            // focus.
            controller.pause().stop().destroy();
            assertEquals(View.GONE, bar(screen));
            assertEquals(State.END, playing.getState());
            assertNotNull(shadowOf(audioManager).getLastAbandonedAudioFocusListener());
        }
    }

    @Test
    public void aFileOf100KbOrLessIsDeletedAsCorrupted() throws Exception {
        for (Activity screen : List.of(listen(), audio())) {
            File corrupted = file(4, 100 * 1024); // made after the list was shown
            // Exactly 100 KB is deleted on the click while one byte more is kept and plays, so the
            // limit is inclusive.
            file(5, 100 * 1024 + 1);
            row(screen, 0).performClick();
            assertFalse(corrupted.exists());
            // The toast names the file, with a trailing space, and the row falls back to the
            // download icon.
            assertEquals("en_ch04.mp3 is corrupted ", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.ic_download, icon(screen, 0));
            row(screen, 1).performClick();
            assertEquals(State.STARTED, player.getState());
        }
        File small = file(6, 1024); // there when the list is shown
        // A small file found while the list is being built is deleted then and shown as not
        // downloaded.
        assertEquals(R.drawable.ic_download, icon(audio(), 2));
        assertFalse(small.exists());
    }

    @Test
    public void chapterNumbersOfOneOrTwoDigitsFindTheirFile() throws Exception {
        // Book 3 has chapter 9 at position 2 and book 4 has chapter 10 at position 0, so both the
        // padded en_ch09 and the two-digit en_ch10 names are looked up.
        for (int book : new int[]{3, 4}) {
            PreferenceStore.getInstance().putInt("currentBookCode", book);
            File chapter = file(book == 3 ? 9 : 10, SIZE);
            int position = book == 3 ? 2 : 0;
            // BookPlayer is built without the Listen intent here, so the book can only come from
            // the stored currentBookCode.
            for (Activity screen : List.of(Robolectric.buildActivity(BookPlayer.class).setup().get(), audio())) {
                assertEquals(R.drawable.ic_play, icon(screen, position));
                row(screen, position).performClick();
                assertEquals(DataSource.toDataSource(chapter.getPath()), player.getDataSource());
            }
        }
    }

    @Test
    public void aChapterWithNoUrlShowsTheMessageOnly() throws Exception {
        PreferenceStore.getInstance().putInt("currentBookCode", 6);
        for (Activity screen : List.of(Robolectric.buildActivity(BookPlayer.class).setup().get(), audio())) {
            ShadowToast.reset();
            row(screen, 2).performClick(); // chapter 18 has no English URL
            // The click only shows localized text 31 as a toast and opens no dialog.
            assertEquals(BookUtils.getLocalizedText(31, 1000, app), ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutWifiTheMessageDialogShowsInsteadOfTheDownload() throws Exception {
        // No network is set in this test, so neither screen downloads and each shows its own
        // message dialog.
        BookPlayer bookPlayer = listen();
        row(bookPlayer, 0).performClick();
        assertEquals(bookPlayer.chooseText, message());
        row(audio(), 0).performClick();
        assertEquals("Connect to wifi or quit", message());
        // Exactly two dialogs were shown, one per click.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aCancelledOrFailedDownloadSaysSo() throws Exception {
        wifi();
        for (Activity screen : List.of(listen(), audio())) {
            status = 200;
            row(screen, 0).performClick();
            // Cancelling the confirm dialog shows the download-cancelled toast.
            button(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(app.getString(R.string.downloadcancelled), ShadowToast.getTextOfLatestToast());
            // A 404 comes with no body, so the confirmed download fails.
            status = 404;
            row(screen, 0).performClick();
            button(DialogInterface.BUTTON_POSITIVE);
            await(() -> app.getString(R.string.some_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the bar is determinate again at 0 and no partial file is left
            // behind.
            ProgressBar progress = row(screen, 0).findViewById(R.id.progressBarOne);
            assertFalse(progress.isIndeterminate());
            assertEquals(0, progress.getProgress());
            assertFalse(file(4, -1).exists());
        }
    }

    /** BookPlayer as the library's Listen opens it for book 2 (chapters 4-6). */
    static BookPlayer listen() {
        // Goes through the library so BookPlayer gets exactly the intent the Listen button starts.
        return Robolectric.buildActivity(BookPlayer.class, listenIntent()).setup().get();
    }

    static Intent listenIntent() {
        BookLibrary library = Robolectric.buildActivity(BookLibrary.class).setup().get();
        RecyclerView books = library.findViewById(R.id.recycleView);
        // Cleared first so getNextStartedActivity returns the intent this click starts and not an
        // earlier one.
        shadowOf(library).clearNextStartedActivities();
        books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnListen).performClick();
        return shadowOf(library).getNextStartedActivity();
    }

    static AudioDownload audio() throws ClassNotFoundException {
        return launchAudio().get();
    }

    /** Starts the launcher entry labelled "Audio Download", as the package manager resolves it. */
    static ActivityController<? extends AudioDownload> launchAudio() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The resolved activity name is loaded as a class and must be AudioDownload or a subclass
        // of it, else asSubclass throws ClassCastException.
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            if ("Audio Download".contentEquals(entry.loadLabel(app.getPackageManager()))) {
                main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                return Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(AudioDownload.class), main).setup();
            }
        }
        // Reached only when no launcher entry carries that label.
        throw new AssertionError("no launcher entry for Audio Download");
    }

    /** The chapter's audio file, written with size bytes unless size is negative. */
    File file(int chapter, int size) throws IOException {
        // %02d pads to two digits, so chapter 4 becomes en_ch04.mp3 and chapter 10 en_ch10.mp3.
        File file = new File(BookUtils.getStorageDir(app) + "/Supernaturals/" + String.format("en_ch%02d.mp3", chapter));
        // Makes the folder so writing also works on a fresh storage directory.
        file.getParentFile().mkdirs();
        // Size 0 writes an empty file; a negative size leaves whatever file is there untouched.
        if (size >= 0) try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    void wifi() {
        // Makes a connected Wi-Fi network the active one, which both screens need before they
        // start a download.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static View row(Activity screen, int position) {
        idle(); // lays the list out again after a change
        RecyclerView list = screen.findViewById(R.id.recyclerViewAudioDownloader);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int icon(Activity screen, int position) {
        // Reads the resource id the button's drawable was created from, which tells the download
        // icon from the play icon.
        return shadowOf(((ImageButton) row(screen, position).findViewById(R.id.btn_play_download)).getDrawable()).getCreatedFromResId();
    }

    static int bar(Activity screen) {
        return screen.findViewById(R.id.bottomBarAudioDownloader).getVisibility();
    }

    static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(); // the dialog hands the click on through the looper
    }

    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void idle() {
        // Advances the main looper by 20 ms, running whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits (up to 10 s) for the downloader's background thread, running what it posts. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms sleep give the 10 s bound, and each round also idles the looper so
        // work posted from the background thread can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more so that a timeout fails with the condition still false.
        assertTrue(done.getAsBoolean());
    }
}
