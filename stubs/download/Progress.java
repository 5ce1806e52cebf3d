// Stand-in for the downloader library's progress value (first commit: u2.e_2), written from the
// app's callers. Our own code.
package download;

/** How far a download is. */
public class Progress {
    /** Bytes written so far. */
    public final long bytesSoFar;
    /** Total bytes of the file, -1 when the server does not say. */
    public final long totalBytes;

    public Progress(long bytesSoFar, long totalBytes) {
        this.bytesSoFar = bytesSoFar;
        this.totalBytes = totalBytes;
    }
}
