// Stand-in for the audio player view com.example.jean.jcplayer.view.JcPlayerView, written from the
// app's callers (BookPlayer, AudioDownload and the audio callbacks). Our own code: a small player on
// android.media.MediaPlayer.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.DownloadTask;
import callbacks.StatusListener;
import com.welnozo.supernaturalbooks.R;
import listeners.PlayerListener;
import playlist.PlaylistItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A player bar usable from XML: a title line and the previous, play, pause and next buttons (ids
 * btnPrev, btnPlay, btnPause, btnNext). It holds the playlist it is given, plays one item at a
 * time from its file path and tells the listener what happens, on the main thread.
 */
public class JcPlayerView extends LinearLayout
        implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /** How often the status is reported while playing. */
    static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView txtTitle;
    private final ImageButton btnPrev, btnNext, btnPause, btnPlay;

    private List<PlaylistItem> playlist = new ArrayList<>();
    private PlayerListener playerListener;
    private StatusListener statusListener;

    private MediaPlayer mediaPlayer;
    private PlaylistItem current;
    private boolean paused;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || paused || !mediaPlayer.isPlaying()) return;
            if (statusListener != null) statusListener.onProgress(status());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_jcplayer, this);
        txtTitle = findViewById(R.id.txtCurrentMusic);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        btnPause = findViewById(R.id.btnPause);
        btnPlay = findViewById(R.id.btnPlay);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
    }

    /** Takes the playlist (kept as given) and the listener that hears every event. */
    public <L extends PlayerListener & StatusListener> void initPlaylist(List<PlaylistItem> playlist, L listener) {
        this.playlist = playlist != null ? playlist : new ArrayList<PlaylistItem>();
        this.playerListener = listener;
        this.statusListener = listener;
    }

    public List<PlaylistItem> getMyPlaylist() {
        return playlist;
    }

    /**
     * Plays the item from its path: prepares it, reports prepared, starts it and reports started.
     * The item that is paused is resumed instead. A failure is reported to onError.
     */
    public void playAudio(PlaylistItem item) {
        if (item == null) return;
        if (item == current && mediaPlayer != null && paused) {
            continueAudio();
            return;
        }
        releasePlayer();
        current = item;
        paused = false;
        txtTitle.setText(item.title);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(item.path);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            showButtons();
            if (playerListener != null) playerListener.onError(e);
            return;
        }
        if (playerListener != null) playerListener.onPrepared(status());
        if (mediaPlayer != player) return; // the listener played or stopped something else
        player.start();
        showButtons();
        if (playerListener != null) playerListener.onStarted(status());
        startProgress();
    }

    /** Pauses the playing item and reports paused. */
    public void pause() {
        if (mediaPlayer == null || paused || !mediaPlayer.isPlaying()) return;
        mediaPlayer.pause();
        paused = true;
        stopProgress();
        showButtons();
        if (playerListener != null) playerListener.onPaused(status());
    }

    /** Resumes the paused item and reports resumed. */
    private void continueAudio() {
        if (mediaPlayer == null || !paused) return;
        mediaPlayer.start();
        paused = false;
        showButtons();
        if (playerListener != null) playerListener.onResumed(status());
        startProgress();
    }

    /** Stops playing (the item stays chosen, the play button plays it again) and reports stopped. */
    public void stop() {
        if (mediaPlayer == null) return;
        DownloadTask last = status();
        releasePlayer();
        showButtons();
        if (playerListener != null) playerListener.onStopped(last);
    }

    /** Releases the player and forgets the listener; nothing more is reported. */
    public void kill() {
        releasePlayer();
        playerListener = null;
        statusListener = null;
        showButtons();
    }

    @Override
    public void onClick(View view) {
        if (view == btnPause) {
            pause();
        } else if (view == btnPlay) {
            if (mediaPlayer != null && paused) continueAudio();
            else if (current != null) playAudio(current);
            else if (!playlist.isEmpty()) playAudio(playlist.get(0));
        } else if (view == btnNext) {
            playAt(playlist.indexOf(current) + 1);
        } else if (view == btnPrev) {
            playAt(playlist.indexOf(current) - 1);
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (player != mediaPlayer) return;
        releasePlayer();
        showButtons();
        if (playerListener != null) playerListener.onCompleted();
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (player != mediaPlayer) return true;
        releasePlayer();
        showButtons();
        if (playerListener != null) {
            playerListener.onError(new IOException("MediaPlayer error " + what + ", extra " + extra));
        }
        return true;
    }

    private void playAt(int index) {
        if (index >= 0 && index < playlist.size()) playAudio(playlist.get(index));
    }

    /** The current item with its duration and position (0 when nothing is prepared). */
    private DownloadTask status() {
        long duration = 0, position = 0;
        if (mediaPlayer != null) {
            try {
                duration = mediaPlayer.getDuration();
                position = mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException ignored) {
                // not prepared: reported as 0
            }
        }
        return new DownloadTask(current, duration, position);
    }

    private void startProgress() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void stopProgress() {
        handler.removeCallbacks(progressTask);
    }

    private void releasePlayer() {
        stopProgress();
        paused = false;
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release(); // valid in every state, stops playing
        }
    }

    /** Pause shows while playing, play otherwise. */
    private void showButtons() {
        boolean playing = mediaPlayer != null && !paused;
        btnPause.setVisibility(playing ? VISIBLE : GONE);
        btnPlay.setVisibility(playing ? GONE : VISIBLE);
    }
}
