// Stand-in for the audio player library's status listener (first commit: one of f3.g_2 / d3.b_2),
// written from the app's callers. Our own code.
package callbacks;

import app.download.DownloadTask;

/** Receives the player's periodic status while it plays. Called on the main thread. */
public interface StatusListener {
    /** Duration, position and item, reported about once a second while playing. */
    void onProgress(DownloadTask status);
}
