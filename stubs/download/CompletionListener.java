// Stand-in for the downloader library's completion listener (first commit: u2.a_2), written from
// the app's callers. Our own code.
package download;

/** Hears the end of a download, on the main thread. */
public interface CompletionListener {
    /** The download failed. */
    void onFailed();

    /** The download completed: the file is in place. */
    void onCompleted();
}
