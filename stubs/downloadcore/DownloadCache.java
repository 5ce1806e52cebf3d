// Stand-in for the downloader library's queue of requests (first commit: z2.b_2.a() with its map
// .a; also downloader.DownloadQueue.initialize() and downloadcore.DownloadCache.getInstance()
// .requests), written from the app's callers. Our own code.
package downloadcore;

import downloadrequest.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The requests that are queued, running or paused, by id. A finished request leaves it. */
public class DownloadCache {
    private static DownloadCache instance;

    public final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();

    /** Makes the queue if there is none yet and returns it. */
    public static synchronized DownloadCache initialize() {
        if (instance == null) instance = new DownloadCache();
        return instance;
    }

    public static DownloadCache getInstance() {
        return initialize();
    }
}
