// Stand-in for the downloader library's HTTP client (first commit: y2.a_2, also
// http.DownloadHttpClient), written from the app's callers. Our own code.
package http;

import downloader.DownloaderConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the HTTP connection of a download with the configured timeouts and user agent. */
public class DownloadHttpClient {

    /** Connects to url asking for the bytes from offset on (all of them when offset is 0). */
    public HttpURLConnection connect(String url, long offset) throws IOException {
        DownloaderConfig config = DownloaderConfig.INSTANCE;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setInstanceFollowRedirects(true);
        if (config.userAgent != null) connection.setRequestProperty("User-Agent", config.userAgent);
        if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
        connection.connect();
        return connection;
    }
}
