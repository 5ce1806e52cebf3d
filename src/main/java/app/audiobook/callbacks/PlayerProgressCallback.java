/*
 * Progress listener for the book player that turns each byte update into a percentage for the bar
 * and a formatted text for the label.
 */
package app.audiobook.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.BookUtils;

/**
 * Shows the download progress in the player's progress bar and text view.
 */
public final class PlayerProgressCallback implements download.ProgressListener {

    public final ProgressBar progressBar;

    public final TextView label;

    public PlayerProgressCallback(final ProgressBar progressBar, final TextView label) {
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    public void onProgress(final download.Progress progressInfo) {
        long total = progressInfo.totalBytes;
        ProgressBar bar = this.progressBar;
        TextView view = this.label;
        // Multiplying by 100 before dividing keeps the percent from truncating to 0, for example
        // 250 of 1000 bytes gives 25000 / 1000 = 25; a total of 0 throws ArithmeticException in
        // the long division.
        bar.setProgress((int) ((100 * progressInfo.bytesSoFar) / total));
        view.setText(BookUtils.formatProgress(progressInfo.bytesSoFar, total));

        bar.setIndeterminate(false);
    }
}
