// Stand-in for the downloader library's progress listener (first commit: u2.c_2), written from
// the app's callers. Our own code.
package download;

/** Hears a download's progress, on the main thread. */
public interface ProgressListener {
    void onProgress(Progress progress);
}
