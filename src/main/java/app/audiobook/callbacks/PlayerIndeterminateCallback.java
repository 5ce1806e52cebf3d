/*
 * Start listener for a player download: when the download starts, the progress bar leaves
 * indeterminate mode so progress values can show.
 */
package app.audiobook.callbacks;

import android.widget.ProgressBar;

public final class PlayerIndeterminateCallback implements download.StartListener {

    public final ProgressBar progressBar;

    public PlayerIndeterminateCallback(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onStarted() {
        ProgressBar bar = this.progressBar;
        bar.setIndeterminate(false);
    }
}
