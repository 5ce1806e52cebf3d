// Stand-in for the downloader library's progress listener (first commit: u2.c_2, its only name),
// written from the app's callers. Our own code.
package u2;

/** Hears a download's progress, on the main thread. */
public interface c_2 {
    void a(e_2 progress);
}
