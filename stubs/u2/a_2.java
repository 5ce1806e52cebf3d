// Stand-in for the downloader library's completion listener (first commit: u2.a_2, its only name),
// written from the app's callers. Our own code.
package u2;

/** Hears the end of a download, on the main thread. */
public interface a_2 {
    /** The download failed. */
    void a();

    /** The download completed: the file is in place. */
    void b();
}
