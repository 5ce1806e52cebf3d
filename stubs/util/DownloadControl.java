// Stand-in for the downloader library's status and resume calls (first commit: f.b_2.f and
// f.b_2.h, also util.DownloadControl), written from the app's callers. Our own code.
package util;

import core.DownloadCore;
import downloadcore.DownloadCache;
import downloadrequest.DownloadRequest;

/** Status of a download by id, and resume of a paused one. */
public final class DownloadControl {
    public static final int UNKNOWN = 0;
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;

    private DownloadControl() {
    }

    /** The status of the request with this id; UNKNOWN when no queued, running or paused one has it. */
    public static int getStatus(int id) {
        DownloadRequest request = DownloadCache.getInstance().requests.get(id);
        return request == null ? UNKNOWN : request.status;
    }

    /** Continues the paused request with this id from where it stopped. */
    public static void resume(int id) {
        DownloadRequest request = DownloadCache.getInstance().requests.get(id);
        if (request == null || request.status != PAUSED) return;
        request.status = QUEUED;
        DownloadCore.getInstance().executors.background.execute(request::transfer);
    }
}
