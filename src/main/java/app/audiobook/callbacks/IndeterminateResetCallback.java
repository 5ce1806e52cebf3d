/*
 * Start listener for an audio list download: once the download starts, the spinner set up by
 * StartDownloadListener turns into a normal progress bar.
 */
package app.audiobook.callbacks;

import android.widget.ProgressBar;

public final class IndeterminateResetCallback implements download.StartListener {

    public final ProgressBar progressBar;

    public IndeterminateResetCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onStarted() {
        this.progressBar.setIndeterminate(false);
    }
}
