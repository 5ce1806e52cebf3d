// Stand-in for the audio player library's player listener (first commit: one of f3.g_2 / d3.b_2),
// written from the app's callers. Our own code.
package listeners;

import app.download.DownloadTask;

/** Receives the player's events. Called on the main thread. */
public interface PlayerListener {
    /** The item's audio was prepared (before it starts). */
    void onPrepared(DownloadTask status);

    /** Playing started. */
    void onStarted(DownloadTask status);

    void onPaused(DownloadTask status);

    void onResumed(DownloadTask status);

    /** Playing stopped (the player let the item go). */
    void onStopped(DownloadTask status);

    /** The item played to its end. */
    void onCompleted();

    /** The item could not be prepared or failed while playing. */
    void onError(Throwable error);
}
