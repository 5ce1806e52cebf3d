// Stand-in for the downloader library's start listener (first commit: u2.d_2), written from the
// app's callers. Our own code.
package download;

/** Hears that a download started (the server answered), on the main thread. */
public interface StartListener {
    void onStarted();
}
