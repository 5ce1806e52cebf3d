// Stand-in for the downloader library's progress value (first commit: u2.e_2, its only name),
// written from the app's callers. Our own code.
package u2;

/** How far a download is. */
public class e_2 {
    /** Bytes written so far. */
    public final long j;
    /** Total bytes of the file, -1 when the server does not say. */
    public final long k;

    public e_2(long bytesSoFar, long totalBytes) {
        this.j = bytesSoFar;
        this.k = totalBytes;
    }
}
