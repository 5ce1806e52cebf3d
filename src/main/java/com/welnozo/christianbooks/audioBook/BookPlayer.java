/*
 * Runs the chapter player screen for the current book: it lists the book's chapters, plays them
 * through JcPlayerView and prepares the downloader for chapter files. onCreate works in a fixed
 * order. It sets the theme before the layout and binds the views before using the toolbar. Below
 * Android Q it checks storage permissions, then builds a playlist of file paths from the book's
 * page range and configures the downloader. It then hands the list adapter the list the player
 * returns and, unless the app is ad free, schedules delayed ad tasks. Download status callbacks
 * update progress and toggle the bottom bar, and audio focus loss pauses playback. The lifecycle
 * methods stop the player, release it in onDestroy and drop the static list listener.
 */
package com.welnozo.christianbooks.audioBook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DataSetObservable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.audiobook.callbacks.AppSettingsListener;
import app.audiobook.callbacks.ConditionalCancelListener;
import app.audiobook.callbacks.PlayerBackCallback;
import app.audiobook.callbacks.PlayerCancelListener;
import app.audiobook.callbacks.AdLoadTask;
import app.audiobook.callbacks.PlayerLaunchTask;
import app.audiobook.callbacks.PlayerPermissionListener;
import app.audiobook.callbacks.ProgressTask;
import app.audiobook.callbacks.PurchaseAndPlaybackHandler;
import app.dialog.MaterialAlertDialogBuilder;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.welnozo.supernaturalbooks.R;

import startup.StartupHooks;

import listeners.NavigationClickListener;
import listeners.PlayerListener;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadTask;
import callbacks.StatusListener;
import cleanup.CleanupTask;
import core.DownloadCore;
import database.DownloadDatabase;
import downloadcore.DownloadCache;
import downloader.DownloaderConfig;
import http.DownloadHttpClient;
import interstitial.AdLoadedResult;
import playback.AudioOrigin;
import playlist.PlaylistItem;

import app.storage.BookStore;

import app.util.BookUtils;
import app.util.PreferenceStore;

/**
 * Registers for status, player and audio focus events. Of the status callbacks, only progress,
 * start, stop and error do anything; the rest are empty.
 */
public class BookPlayer extends AppCompatActivity  implements  StatusListener, PlayerListener, AudioManager.OnAudioFocusChangeListener
{
         /**
          * ButterKnife.bind in onCreate fills this together with recyclerView through
          * BookPlayer_ViewBinding, so both are null before that call and after unbind.
          */
         @BindView(R.id.topAppBar_player)  @SuppressLint("NonConstantResourceId")
         public MaterialToolbar materialToolbar;

         @BindView(R.id.recyclerViewAudioDownloader)   public RecyclerView recyclerView;

         /**
          * Set in onCreate. The focus, pause, stop and destroy handlers use it without a null
          * check, so they rely on onCreate having reached that point.
          */
         public JcPlayerView jcPlayerView;
         public BookStore bookStore;

         /**
          * Order matters: onCreate checks indexes 0 to 2 one by one, and the name at index 0
          * doubles as the SharedPreferences key that records whether a request was already made.
          */
         public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET",
                 "android.permission.READ_EXTERNAL_STORAGE"};
         /**
          * Static, so every BookPlayer instance shares it. onCreate sets it to the app storage
          * directory plus "/Supernaturals/", and each playlist path is this prefix plus a chapter
          * file name.
          */
         public static String storagePath;

         public AudioDownloadAdapter adapter;
         public BottomAppBar bottomBar;

         public int languageCode;

         /**
          * Translated texts loaded in onCreate for the saved language. They are loaded before the
          * permission check because materialDialogBuilderView reads them when it builds either
          * dialog.
          */
         public String dismissText, selectionText, chooseText;
         public String dialogMessage,dialogSubtitle,confirmText,settingsMessage;
        public AudioManager audioManager;

         @Override
         public final void onPrepared(DownloadTask status) {
         }

         @Override
         public final void onPaused(DownloadTask status) {

         }

         @Override
         public final void onCompleted() {
         }

         @Override
         public final void onProgress(DownloadTask status) {
             // runOnUiThread runs ProgressTask at once when called on the main thread and
             // otherwise posts it there, so the update touches views only from that thread.
             runOnUiThread(new ProgressTask(0,this,status));
         }

         @Override
         public final void onResumed(DownloadTask status) {
         }

         @Override
         public final void onStarted(DownloadTask status) {
             // bottomBar is hidden in onCreate. After that, onStarted shows it and onStopped hides it.
             bottomBar.setVisibility(View.VISIBLE);
         }

         @Override
         public final void onStopped(DownloadTask status) {
             bottomBar.setVisibility(View.GONE);
         }

         @Override
         public final void onError(Throwable throwable) {
             // Every error shows the same fixed toast, and the throwable's message is not
             // displayed.
             Toast.makeText(this,"JcError found", Toast.LENGTH_LONG).show();
         }

         @Override
         public final void onAudioFocusChange(int focusChange) {
             // Permanent and transient loss pause the player. Ducking loss and every gain only
             // log, so playback does not resume by itself when focus returns.
             switch (focusChange) {
                 case AudioManager.AUDIOFOCUS_GAIN:
                     Log.i("AUDIO_FOCUS", "AUDIOFOCUS_GAIN");
                     break;
                 case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                     Log.i("AUDIO_FOCUS", "AUDIOFOCUS_GAIN_TRANSIENT");
                     break;
                 case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                     Log.i("AUDIO_FOCUS", "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                     break;
                 case AudioManager.AUDIOFOCUS_LOSS:
                     Log.e("AUDIO_FOCUS", "AUDIOFOCUS_LOSS");
                     jcPlayerView.pause();
                     break;
                 case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                     Log.e("AUDIO_FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT");
                     jcPlayerView.pause();
                     break;
                 case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                     Log.e("AUDIO_FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                     break;
                 case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                     Log.e("AUDIO_FOCUS", "AUDIOFOCUS_REQUEST_FAILED");
                     break;
             }
         }

        /**
         * Both start null and are checked for null before each use.
         */
        public AdView adView; public AdLoadedResult interstitialAd;

        @Override public final void onCreate(Bundle savedInstanceState) {
            // creating a WebView early; any failure is ignored
            try {
                Context context = BookPlayer.this.getApplicationContext();
                WebView webviews = new WebView(context);
            } catch (Exception ignored) { }
            // Runs before super.onCreate, so the hook sees the activity before this call's
            // framework setup.
            StartupHooks.beforeCreate();
            super.onCreate(savedInstanceState);
            PreferenceStore.init(this);
            int dayMode = PreferenceStore.getInstance().getInt("day", 0);
            // The theme must be set before setContentView so the layout inflates with it. Day
            // values other than 0 or 1 keep the theme the activity already had.
            if (dayMode == 0) setTheme(R.style.AppTheme_Light);
            else if (dayMode == 1) setTheme(R.style.AppTheme_Dark);
            setContentView(R.layout.activity_audio_download);
            // Binding must follow setContentView, because it looks up the toolbar and list in the
            // inflated layout and fails if either is missing.
            ButterKnife.bind(this);
            MaterialToolbar toolbar = materialToolbar; getDelegate().setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            // getSupportActionBar returns the toolbar installed just above, so it is not null
            // here.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            materialToolbar.setNavigationOnClickListener(new NavigationClickListener(1,this));
            JcPlayerView jcPlayerView1 = findViewById(R.id.jcplayer);
            this.jcPlayerView = jcPlayerView1;
            ImageButton previousButton = findViewById(R.id.btnPrev), forwardButton = findViewById(R.id.btnNext);
            ImageButton pauseButton = findViewById(R.id.btnPause), playButton = findViewById(R.id.btnPlay);
            ImageButton btnDownload = findViewById(R.id.btn_play_download);
            // Previous and next are hidden, leaving play and pause. Pause then gets zero margins
            // and play gets the small spacing on all sides.
            forwardButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams pausebuttonLayoutParams = (ViewGroup.MarginLayoutParams) pauseButton.getLayoutParams();
            ViewGroup.MarginLayoutParams playbuttonLayoutParams = (ViewGroup.MarginLayoutParams) playButton.getLayoutParams();
            int small = (int) getResources().getDimension(R.dimen.spacing_small), none = (int) getResources().getDimension(R.dimen.spacing_zero);
            pausebuttonLayoutParams.setMargins(none, none, none, none);
            playbuttonLayoutParams.setMargins(small, small, small, small);
            storagePath = BookUtils.getStorageDir(getApplicationContext());
            storagePath = storagePath + "/" + "Supernaturals/";
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.bookStore = new BookStore(this);
            new DataSetObservable();
            new ArrayList<>();
            new ArrayList<>();
            int currentBookCode = PreferenceStore.getInstance().getInt("currentBookCode",0);
            languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
            dismissText = bookStore.getTranslation(14,languageCode);
            selectionText = bookStore.getTranslation(63,languageCode);
            chooseText = bookStore.getTranslation(64,languageCode);
            dialogMessage = bookStore.getTranslation(65,languageCode);
            dialogSubtitle = bookStore.getTranslation(66,languageCode);
            confirmText = bookStore.getTranslation(67,languageCode);
            settingsMessage = bookStore.getTranslation(68,languageCode);
            // Writes back the code read above unchanged, so when the key was unset it is now
            // stored as 0.
            PreferenceStore.getInstance().putInt("currentBookCode",currentBookCode);
            String bookTitle = new BookStore(this).getTranslation(1,languageCode);
            String currentTitle = PreferenceStore.getInstance().getString("currentBookTitle", null);
            materialToolbar.setTitle(""); materialToolbar.setTitle(currentTitle); supportActionBar.setTitle(currentTitle);
            // The stored book title wins. When none is stored, the toolbar and action bar fall
            // back to the translated title loaded just before.
            if (currentTitle == null)  {
                    materialToolbar.setTitle(""); materialToolbar.setTitle(bookTitle); supportActionBar.setTitle(bookTitle);
            }
            int rid = currentBookCode;
            // Both ends of the range are inclusive in the loop below: a range of 5 to 8 yields
            // four playlist entries, titled "5. " through "8. " followed by the chapter text.
            int startPosition = BookUtils.getPageRange(rid)[0];  int finishPosition = BookUtils.getPageRange(rid)[1];
            // Runtime storage permission handling runs only below Android Q. From Q on, the block
            // is skipped and no dialog or request appears.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                SharedPreferences sharedPreferences = getSharedPreferences("permissionStatus", MODE_PRIVATE);
                   if ( ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
                    // If shouldShowRequestPermissionRationale reports any of the three permissions, dialog 1 is shown.
                    // Otherwise the request is made only on the first attempt, and dialog 2 is
                    // shown on later ones.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])) {
                                // show an explanation to the user
                                    materialDialogBuilderView(1);
                            } else {
                                    if (!sharedPreferences.getBoolean(permissions[0], false)) {
                                                 // Request permission
                                                 ActivityCompat.requestPermissions(this, permissions, 100);
                                } else { materialDialogBuilderView(2); }
                    }
                    // The flag is set to true on every pass through this branch, whether a dialog
                    // was shown or the request was made. commit writes it synchronously.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(permissions[0], true); editor.commit();
                  }
            }
             // Each entry points at storagePath plus the chapter file name, even when that file is
             // not on disk yet. The "number. text" title is what the adapters parse back, so
             // chapter 12 is titled "12. ..." and read as 12.
             ArrayList<PlaylistItem> playlist = new ArrayList<>();
             for (int i = startPosition; i <= finishPosition; i++)  {
                 String filename = new BookStore(BookPlayer.this).getChapterFilename(i,languageCode);
                 String title = i + ". " + new BookStore(this).getChapterText(i,languageCode);
                 String vPath = storagePath + filename;
                 PlaylistItem playlistItem =  new PlaylistItem( title,-1,vPath,AudioOrigin.FILE_PATH);
                 playlist.add(playlistItem);
             }
             bottomBar = findViewById(R.id.bottomBarAudioDownloader); bottomBar.setVisibility(View.GONE);
             // The playlist goes to the player together with this activity, before the adapter
             // reads the player's list back.
             jcPlayerView.initPlaylist(playlist,this);

              DownloadHttpClient httpClient = new DownloadHttpClient();
              // DownloaderConfig.INSTANCE is a static instance, so these assignments affect every later user of it.
              DownloaderConfig config = DownloaderConfig.INSTANCE;
              // The same value is used for both config.readTimeout and config.connectTimeout.
              int timeout = 20000;
              config.readTimeout = timeout;
              config.connectTimeout = timeout;
              config.userAgent = "PRDownloader";
              config.httpClient = httpClient;
              config.database = new DownloadDatabase(BookPlayer.this);
            // Cleanup runs on the downloader's background executor, so onCreate does not wait for
            // it. The cache is then initialized on this thread.
            DownloadCore.getInstance().executors.background.execute(new CleanupTask());
            DownloadCache.initialize();
              // The adapter gets the list the player returns, not the local playlist.
              List<PlaylistItem> playlistItems = jcPlayerView.getMyPlaylist();
              adapter = new AudioDownloadAdapter(playlistItems);
              // Replaces any listener a previous BookPlayer left behind. onDestroy clears it only
              // while it still points at this activity.
              AudioDownloadAdapter.itemListener = new PurchaseAndPlaybackHandler(this);
              LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
               boolean parseAdFreeVersion = PreferenceStore.getInstance().getBoolean("adFreeVersion",false);
                // When the ad-free flag is unset or false, AdLoadTask runs on the main thread
                // after 500 ms and PlayerLaunchTask after 1000 ms.
                if (! parseAdFreeVersion) {
                     new Handler(Looper.getMainLooper()).postDelayed(
                                              new AdLoadTask(2, this), 500);
                     // This check runs right after the delayed task is posted, so it only sees an
                     // interstitial that is already present at this point.
                     if (interstitialAd != null) {
                         interstitialAd.setFullScreenContentCallback(new PlayerBackCallback(BookPlayer.this));
                         }
                     adView = findViewById(R.id.adView);
                     new Handler(Looper.getMainLooper()).postDelayed(
                                          new PlayerLaunchTask(BookPlayer.this), 1000);
                 }
        }

        @Override public final void onBackPressed() {
            // The screen closes in both branches, because showing the interstitial does not stop
            // super.onBackPressed and finish from running.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            super.onBackPressed();
            this.finish();
        }

            @Override
        public final void onDestroy() { if (adView!= null) { adView.destroy(); }
                                                    super.onDestroy();
                                                    audioManager.abandonAudioFocus(this);
                                                    jcPlayerView.kill();
            // The static listener lets go of this screen, unless a newer one has replaced it.
            if (AudioDownloadAdapter.itemListener != null && ((PurchaseAndPlaybackHandler) AudioDownloadAdapter.itemListener).owner == this) {
                AudioDownloadAdapter.itemListener = null;
            }
        }

        @Override
        public final void onPause() {
            if (adView!= null) { adView.pause();
            }
            // Leaving the foreground stops playback rather than pausing it, and onStop repeats the
            // stop.
            super.onPause(); jcPlayerView.stop();
	    }

        @Override
        public final void onResume() { super.onResume();
                                                    if (adView!= null)
                                                    { adView.resume(); }
        }

         @Override
        public final void onStop() {
             super.onStop();
            jcPlayerView.stop();
         }

    /**
     * Mode 1 offers PlayerPermissionListener as the positive action and mode 2 offers
     * AppSettingsListener. Both use the same title, message and button texts, and any other value
     * shows nothing.
     */
    private void materialDialogBuilderView(int containsText) {
            if (containsText == 1) {
                   MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(BookPlayer.this, R.style.DialogeTheme);
                     builder.setTitle(dialogMessage);
                     builder.setMessage(dialogSubtitle);
                     builder.setPositiveButtonText(confirmText,new PlayerPermissionListener(BookPlayer.this));
                     builder.setNegativeButtonText(dismissText, new PlayerCancelListener());
                     builder.create().show();
            }
            if (containsText == 2) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.DialogeTheme);
                     builder.setTitle(dialogMessage);
                     builder.setMessage(dialogSubtitle);
                     builder.setPositiveButtonText(confirmText , new AppSettingsListener(this));
                     builder.setNegativeButtonText(dismissText, new ConditionalCancelListener(0));
                     builder.create().show();
            }
        }

}
