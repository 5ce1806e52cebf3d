/*
 * Plays a book's chapter audio: onCreate builds one playlist entry per chapter in the current
 * book's range, each pointing at a file under the shared storage directory, then hands the list to
 * the JcPlayerView and shows it in a RecyclerView through AudioListAdapter. A static listener on
 * AudioListAdapter holds this activity, and playTrack is the static entry point that plays an
 * entry by index once audio focus is granted; losing focus pauses the player. onCreate also asks
 * for storage and internet permissions when any is missing and configures the shared downloader.
 * As a download status listener, it shows the bottom bar while a download runs. The player is
 * stopped in onStop and released in onDestroy.
 */
package com.welnozo.christianbooks.audioBook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DataSetObservable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.audiobook.callbacks.AudioDownloadCancelListener;
import app.audiobook.callbacks.AudioDownloadClickRouter;
import app.audiobook.callbacks.CancelDialogListener;
import app.audiobook.callbacks.PermissionSettingsListener;
import app.audiobook.callbacks.ProgressUpdateTask;
import app.audiobook.callbacks.SettingsDialogCancelListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.StatusListener;

import cleanup.CleanupTask;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.welnozo.supernaturalbooks.R;

import core.DownloadCore;

import database.DownloadDatabase;

import downloadcore.DownloadCache;

import downloader.DownloaderConfig;

import http.DownloadHttpClient;

import java.util.ArrayList;
import java.util.List;

import listeners.PlayerListener;

import playback.AudioOrigin;

import playlist.PlaylistItem;

import app.download.DownloadTask;
import app.storage.BookStore;

import app.util.BookUtils;
import app.util.PreferenceStore;

public class AudioDownload extends AppCompatActivity implements StatusListener, PlayerListener {
    /**
     * Static and reset on every onCreate to the app storage directory plus "/Supernaturals/";
     * chapter file names are appended to it.
     */
    public static String storageDirectory;
    /**
     * Saved book code, 0 if none is saved; it selects the chapter range and is written back to
     * preferences.
     */
    public int currentBookCode;
    /**
     * Inclusive chapter bounds from BookUtils.getPageRange: element 0 is the first chapter,
     * element 1 the last.
     */
    public int firstChapter;
    public int lastChapter;
    public int languageCode;
    public JcPlayerView playerView;
    /**
     * Backed by the "permissionStatus" file; the key permissions[0] is set to true once the
     * permission block has run.
     */
    public SharedPreferences permissionPrefs;
    /**
     * Order matters: index 0 doubles as the key written to permissionPrefs.
     */
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.INTERNET",
            "android.permission.READ_EXTERNAL_STORAGE"};


    @BindView(R.id.recyclerViewAudioDownloader)
    public RecyclerView recyclerView;
    /**
     * Looked up only after the playlist loop and hidden at first; onStarted shows it and onStopped
     * hides it again.
     */
    public BottomAppBar bottomAppBar;
    @BindView(R.id.topAppBar_player)
    @SuppressLint("NonConstantResourceId")
    public MaterialToolbar materialToolbar;
    /** Losing audio focus pauses the player, as in BookPlayer. */
    public final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) playerView.pause();
    };
    /**
     * Built from getMyPlaylist, so row positions follow the player's playlist order.
     */
    public AudioListAdapter playlistAdapter;


    /**
     * index is a position in the player's playlist, where 0 is the first chapter of the range:
     * with firstChapter 5, index 2 plays chapter 7. Change animations are switched on only for
     * this refresh and off again after it. If focus is refused nothing plays, but the list is
     * still refreshed.
     */
    public static void playTrack(AudioDownload view, int index) {
        ((SimpleItemAnimator) view.recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
        JcPlayerView player = view.playerView;

        // As in BookPlayer, the chapter plays only once audio focus is granted.
        AudioManager audioManager = (AudioManager) view.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.requestAudioFocus(view.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            player.playAudio(player.getMyPlaylist().get(index));
        view.playlistAdapter.notifyDataSetChanged();
        ((SimpleItemAnimator) view.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        // The theme is applied after super.onCreate but before setContentView, so the inflated
        // layout takes it.
        super.onCreate(savedInstanceState);
        PreferenceStore.init(this);
        switch (PreferenceStore.getInstance().getInt("day", 0)) {
            case 0:
                setTheme(R.style.AppTheme_Light);
                break;
            case 1:
                setTheme(R.style.AppTheme_Dark);
                break;
            default:
        }
        Window window = getWindow();
        window.setFlags(1024, 1024);
        setContentView(R.layout.activity_audio_download);
        // ButterKnife.bind fills materialToolbar and recyclerView, so it has to come after
        // setContentView and before either field is used.
        ButterKnife.bind(this);
        MaterialToolbar toolbar = this.materialToolbar;
        getDelegate().setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        this.materialToolbar.setNavigationOnClickListener(new AudioDownloadClickRouter(0, this));
        playerView = (JcPlayerView) findViewById(R.id.jcplayer);
        ImageButton btnPrev = (ImageButton) findViewById(R.id.btnPrev);
        ImageButton btnNext = (ImageButton) findViewById(R.id.btnNext);
        ImageButton btnPause = (ImageButton) findViewById(R.id.btnPause);
        ImageButton btnPlay = (ImageButton) findViewById(R.id.btnPlay);

        // Previous and next are hidden, and the pause and play margins are set by hand to suit the
        // two remaining buttons.
        btnNext.setVisibility(View.GONE);
        btnPrev.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams pauseLayoutParams =
                (ViewGroup.MarginLayoutParams) btnPause.getLayoutParams();
        ViewGroup.MarginLayoutParams playLayoutParams =
                (ViewGroup.MarginLayoutParams) btnPlay.getLayoutParams();
        int spacingSmall = (int) getResources().getDimension(R.dimen.spacing_small);
        int spacingZero = (int) getResources().getDimension(R.dimen.spacing_zero);
        pauseLayoutParams.setMargins(spacingZero, spacingZero, spacingZero, spacingZero);
        playLayoutParams.setMargins(spacingSmall, spacingSmall, spacingSmall, spacingSmall);


        storageDirectory = BookUtils.getStorageDir(this.getApplicationContext()) + "/Supernaturals/";

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        new BookStore(this);

        new DataSetObservable();

        new ArrayList<>();
        new ArrayList<>();



        // Reading with default 0 and writing back stores 0 as the book code when none was saved,
        // so later reads find a value.
        currentBookCode = PreferenceStore.getInstance().getInt("currentBookCode", 0);
        languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
        PreferenceStore.getInstance().putInt("currentBookCode", currentBookCode);

        BookStore bookStore = new BookStore(this);
        String mainBookTitle = bookStore.getTranslation(1, languageCode);
        // The last-read title wins; mainBookTitle, translation key 1 in the current language, is
        // used only when no title is saved.
        String lastReadBook = PreferenceStore.getInstance().getString("currentBookTitle", null);
        this.materialToolbar.setTitle("");
        this.materialToolbar.setTitle(lastReadBook);
        supportActionBar.setTitle(lastReadBook);
        if (lastReadBook == null) {
            this.materialToolbar.setTitle("");
            this.materialToolbar.setTitle(mainBookTitle);
            supportActionBar.setTitle(mainBookTitle);


        }


        this.firstChapter = BookUtils.getPageRange(currentBookCode)[0];
        this.lastChapter = BookUtils.getPageRange(currentBookCode)[1];
        permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        // Runs only when any of the three permissions is missing. With no rationale pending and
        // the flag already set, a dialog is shown. With no rationale and no flag, the system
        // request is made. With a rationale pending, the other dialog is shown.
        // As in BookPlayer, nothing is asked from Android 10 (Q) on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permissions[0]) || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permissions[1]) || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permissions[2])) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])) {
                if (permissionPrefs.getBoolean(permissions[0], false)) {


                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogeTheme);
                    builder.setTitle("Audio Books Permissions");
                    builder.setMessage("This app needs Storage and Internet permissions to access audio books.");
                    builder.setPositiveButton("Grant", new PermissionSettingsListener(this));
                    builder.setNegativeButton("Cancel", new SettingsDialogCancelListener());
                    AlertDialog alert11 = builder.create();

                    alert11.show();


                } else {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                }
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogeTheme);
                builder.setTitle("Audio Books Permissions");
                builder.setMessage("This app needs Storage and Internet permissions to access audio books.");
                builder.setPositiveButton("Grant", new AudioDownloadCancelListener(this));
                builder.setNegativeButton("Cancel", new CancelDialogListener());
                AlertDialog alert11 = builder.create();

                alert11.show();


            }
            // The flag is written after whichever branch ran, so a later start with permissions
            // still missing and no rationale shows the Grant dialog instead of the system prompt;
            // commit writes it synchronously.
            SharedPreferences.Editor permissionEditor = permissionPrefs.edit();
            permissionEditor.putBoolean(permissions[0], true);
            permissionEditor.commit();
        }

        // Holds one item per chapter by the time the loop leaves through the return below.
        ArrayList playList = new ArrayList();

        // Walks chapters firstChapter to lastChapter inclusive; when i passes lastChapter the
        // setup block runs once and the method returns. If firstChapter is greater than
        // lastChapter, the playlist stays empty.
        int i = firstChapter;
        while (true) {
            int lastTrack = lastChapter;
            if (i > lastTrack) {
                bottomAppBar = (BottomAppBar) findViewById(R.id.bottomBarAudioDownloader);
                bottomAppBar.setVisibility(View.GONE);


                // The player gets the full list once; the adapter rows and playTrack indexes refer
                // to the player's copy from getMyPlaylist.
                playerView.initPlaylist(playList, this);

                // Configure the downloader before the download queue starts.
                DownloadHttpClient progressListener = new DownloadHttpClient();

                DownloaderConfig con = DownloaderConfig.INSTANCE;

                // These values are written onto the singleton DownloaderConfig.INSTANCE, so every
                // user of that instance sees them.
                con.readTimeout = 20000;
                con.connectTimeout = 20000;
                con.userAgent = "PRDownloader";
                con.httpClient = progressListener;
                DownloadDatabase errorListener = new DownloadDatabase(this);
                con.database = errorListener;

                DownloadCore mSelf = DownloadCore.getInstance();
                CleanupTask cleanupTask = new CleanupTask();
                // The cleanup runs on the background executor, off the main thread.
                mSelf.executors.background.execute(cleanupTask);
                DownloadCache.initialize();
                List<PlaylistItem> myPlaylists = playerView.getMyPlaylist();
                playlistAdapter = new AudioListAdapter(myPlaylists);
                // The listener is static on AudioListAdapter and holds this activity; onDestroy
                // clears it only if it still points here.
                AudioListAdapter.itemListener = new AudioDownloadPlayListener(this);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(playlistAdapter);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


                return;
            }
            // Chapter i's file name and text are looked up in the current language; the entry
            // title becomes, for example, "3. " plus the chapter text, and its path is
            // storageDirectory plus the file name.
            String imgDir = new BookStore(this).getChapterFilename(i, languageCode);
            String chapterTitle = new BookStore(this).getChapterText(i, languageCode);
            String myAudio = i + ". " + chapterTitle;
            StringBuilder sb = new StringBuilder();
            sb.append(storageDirectory);
            sb.append(imgDir);
            PlaylistItem audioItem = new PlaylistItem(myAudio, -1, sb.toString(), AudioOrigin.FILE_PATH);
            playList.add(audioItem);
            i++;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public final void onStop() {
        // Playback stops whenever the screen is no longer visible.
        super.onStop();
        playerView.stop();
    }

    @Override
    public final void onDestroy() {
        // kill releases the player, then focus is handed back so the focus listener is not left
        // registered for a destroyed screen.
        super.onDestroy();
        playerView.kill();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        // The static listener lets go of this screen, unless a newer one has replaced it.
        if (AudioListAdapter.itemListener != null && ((AudioDownloadPlayListener) AudioListAdapter.itemListener).download == this) {
            AudioListAdapter.itemListener = null;
        }
    }

    @Override
    public final void onCompleted() {
    }

    /**
     * runOnUiThread moves the update to the main thread, so this callback can arrive on any
     * thread.
     */
    @Override
    public final void onProgress(DownloadTask download) {
        runOnUiThread(new ProgressUpdateTask(this, download));
    }

    @Override
    public final void onPrepared(DownloadTask download) {
    }

    /**
     * bottomAppBar is assigned at the end of onCreate; starts and stops only toggle its
     * visibility.
     */
    @Override
    public final void onStarted(DownloadTask download) {
        bottomAppBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopped(DownloadTask download) {
        bottomAppBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable error) {
        // Every error shows the same fixed text; the Throwable itself is not shown.
        Toast.makeText(this, "JcError found", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPaused(DownloadTask download) {

    }

    @Override
    public final void onResumed(DownloadTask download) {

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Exceptions from the superclass handling are caught and shown as a short toast instead of
     * ending the activity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }
}
