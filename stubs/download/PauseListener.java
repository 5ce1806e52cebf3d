// Stand-in for the downloader library's pause listener (first commit: download.DownloadListener2),
// written from the app's callers. Our own code.
package download;

/** Hears that a download paused, on the main thread. */
public interface PauseListener {
    void onPause();
}
