/*
 * Completion listener for a chapter download started from the book player. Failure toasts an
 * error, empties the progress bar, leaves indeterminate mode and writes 0 into the shared
 * one-element status array. Success hides the download layout, refreshes the player's adapter and
 * toasts title and subtitle, but, unlike the audio list's callback, starts no playback.
 */
package app.audiobook.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.supernaturalbooks.R;

/**
 * Reacts to the end of a chapter download started from the book player.
 */
public final class PlayerDownloadCallback implements download.CompletionListener {

    public final String title;

    public final String subtitle;

    public final ProgressBar progressBar;

    /**
     * Shared with the code that created the download, so the reset to 0 on failure is visible
     * there.
     */
    public final int[] statusCode;

    public final RelativeLayout layout;

    public final BookPlayer player;

    public PlayerDownloadCallback(final BookPlayer host, final RelativeLayout layout, final String title, final String subtitle, final ProgressBar bar,
                            final int[] is) {
        player = host;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        progressBar = bar;
        statusCode = is;
    }

    // download failed
    @Override
    public void onFailed() {
        Toast.makeText(this.player.getApplicationContext(), player.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        this.progressBar.setProgress(0);
        this.statusCode[0] = 0;
        this.progressBar.setIndeterminate(false);
    }

    // download completed
    @Override
    public void onCompleted() {
        this.layout.setVisibility(View.GONE);

        this.player.adapter.notifyDataSetChanged();

        Toast.makeText(this.player.getApplicationContext(), this.title + " " + this.subtitle, Toast.LENGTH_SHORT).show();
    }

}
