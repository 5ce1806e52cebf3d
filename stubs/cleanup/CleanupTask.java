// Stand-in for the downloader library's cleanup run (first commit: c3.a_2, also
// cleanup.CleanupTask), written from the app's callers. Our own code.
package cleanup;

import database.DownloadDatabase;
import downloadcore.DownloadCache;
import downloader.DownloaderConfig;
import downloadrequest.DownloadRequest;

import java.io.File;

/** Deletes the partial files of unfinished downloads that no queued or paused request owns. */
public class CleanupTask implements Runnable {

    @Override
    public void run() {
        DownloadDatabase database = DownloaderConfig.INSTANCE.database;
        if (database == null) return;
        for (String path : database.unfinished()) {
            boolean owned = false;
            for (DownloadRequest request : DownloadCache.getInstance().requests.values()) {
                if (path.equals(request.partialFile().getPath())) owned = true;
            }
            if (owned) continue;
            new File(path).delete();
            database.remove(path);
        }
    }
}
