package support;

import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.BookPlayer;

import download.PauseListener;

/**
 * Pause listener of a chapter download started from the book player (the BookPlayer twin of
 * BookActionListener's onPause for AudioDownload).
 */
public final class PlayerPauseListener implements PauseListener {
    public final BookPlayer player;

    public PlayerPauseListener(BookPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPause() {
        Toast.makeText(player.getApplicationContext(), "Download paused", Toast.LENGTH_SHORT).show();
    }
}
