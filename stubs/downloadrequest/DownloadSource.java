// Stand-in for the downloader library's request source (first commit: b3.d_2, also
// downloadrequest.DownloadSource), written from the app's callers. Our own code.
package downloadrequest;

/** What to download and where to: url to dirPath/fileName. */
public class DownloadSource {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadSource(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
