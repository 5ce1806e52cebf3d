// Stand-in for the downloader library's start listener (first commit: u2.d_2, its only name),
// written from the app's callers. Our own code.
package u2;

/** Hears that a download started (the server answered), on the main thread. */
public interface d_2 {
    void a();
}
