// Stand-in for the downloader library's configuration (first commit: z2.a_2.f, also
// downloader.DownloaderConfig.INSTANCE), written from the app's callers. Our own code.
package downloader;

import database.DownloadDatabase;
import http.DownloadHttpClient;

/** The one configuration that every download reads when it starts. */
public class DownloaderConfig {
    public static final DownloaderConfig INSTANCE = new DownloaderConfig();

    /** Milliseconds. */
    public int readTimeout = 20000;
    /** Milliseconds. */
    public int connectTimeout = 20000;
    /** Sent as the User-Agent header; none when null. */
    public String userAgent;
    /** Opens the connections; a new one is used when null. */
    public DownloadHttpClient httpClient;
    /** Remembers unfinished downloads; nothing is remembered when null. */
    public DownloadDatabase database;
}
