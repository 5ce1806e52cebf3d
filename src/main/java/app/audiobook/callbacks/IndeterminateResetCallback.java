package app.audiobook.callbacks;

import android.widget.ProgressBar;

public final class IndeterminateResetCallback implements u2.d_2 {

    public final ProgressBar progressBar;

    public IndeterminateResetCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void a() {
        // Leaves indeterminate mode so later progress values are shown.
        this.progressBar.setIndeterminate(false);
    }
}
