/*
 * Completion listener attached by StartDownloadListener to a chapter download started from the
 * audio list. On failure it toasts an error, empties the progress bar, leaves indeterminate mode
 * and writes 0 into the shared status slot that StartDownloadListener keeps for the file. On
 * success it hides the row's download layout, refreshes the whole playlist, starts the chapter at
 * the stored position and toasts the title with the subtitle.
 */
package app.audiobook.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.AudioDownload;
import com.welnozo.christianbooks.audioBook.AudioDownloadPlayListener;
import com.welnozo.supernaturalbooks.R;

/**
 * Reacts to the end of a chapter download started from the audio list; plays the chapter once it is there.
 */
public final class DownloadCompletionCallback implements download.CompletionListener {

    public final AudioDownloadPlayListener host;

    public final RelativeLayout layout;

    public final int position;

    public final String title;

    public final String subtitle;

    public final ProgressBar progressBar;

    /**
     * The same one-element array StartDownloadListener stores per file name, so the 0 written here
     * on failure is what that listener reads on the next click.
     */
    public final int[] statusCode;

    public DownloadCompletionCallback(final AudioDownloadPlayListener host, final RelativeLayout layout, final int position, String title,
                               String subtitle, final ProgressBar progressBar, final int[] statusCode) {
        this.host = host;
        this.layout = layout;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
        this.statusCode = statusCode;
    }

    // download failed
    @Override
    public void onFailed() {
        Toast.makeText(this.host.download.getApplicationContext(), host.download.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        this.progressBar.setProgress(0);
        this.statusCode[0] = 0;
        this.progressBar.setIndeterminate(false);
    }

    // download completed
    @Override
    public void onCompleted() {

        this.layout.setVisibility(View.GONE);
        this.host.download.playlistAdapter.notifyDataSetChanged();

        final AudioDownload download = this.host.download;
        // playTrack is static and takes the activity explicitly; position is the adapter position
        // captured when the download dialog was built.
        AudioDownload.playTrack(download, this.position);

        Toast.makeText(this.host.download.getApplicationContext(), this.title + " " + this.subtitle, Toast.LENGTH_SHORT)
                .show();
    }
}
