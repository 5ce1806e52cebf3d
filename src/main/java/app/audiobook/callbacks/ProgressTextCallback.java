/*
 * Progress listener for audio list downloads, attached by StartDownloadListener, that writes a
 * percentage to the bar and a formatted byte count to the label.
 */
package app.audiobook.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.BookUtils;

/**
 * Shows the download progress in a progress bar and a text view.
 */
public final class ProgressTextCallback implements download.ProgressListener {

    public final ProgressBar progressBar;

    public final TextView label;

    public ProgressTextCallback(final ProgressBar progressBar, final TextView label) {
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    public void onProgress(final download.Progress progressInfo) {
        long total = progressInfo.totalBytes;
        ProgressBar bar = this.progressBar;
        TextView view = this.label;
        // Example: 3 MB of 4 MB gives 100 * 3145728 / 4194304 = 75; a total of 0 makes the long
        // division throw.
        bar.setProgress((int) ((100 * progressInfo.bytesSoFar) / total));
        view.setText(BookUtils.formatProgress(progressInfo.bytesSoFar, total));

        // Leaving indeterminate mode on every update ends the spinner StartDownloadListener shows
        // before the first progress arrives.
        bar.setIndeterminate(false);
    }
}
