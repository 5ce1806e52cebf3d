/*
 * Each run shows the reader's connection dialog, then reposts the same instance on its handler
 * 10000 ms later, so a single initial post yields a dialog about every 10 seconds.
 */
package app.ui;

import android.os.Handler;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class ConnectionDialogRepeater implements Runnable {
    public final ScrollReader reader;
    public final Handler handler;

    public ConnectionDialogRepeater(ScrollReader scrollReader, Handler handler) {
        this.reader = scrollReader;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // A finished reader shows no more dialogs, which also ends the reposting.
        if (this.reader.isFinishing()) return;
        this.reader.showConnectionDialog();
        this.handler.postDelayed(this, 10000L);
    }
}
