// Stand-in for the downloader library's download request (first commit: b3.a_2, also
// downloadrequest.DownloadRequest), written from the app's callers. Our own code.
package downloadrequest;

import core.DownloadCore;
import database.DownloadDatabase;
import download.CompletionListener;
import download.PauseListener;
import download.Progress;
import download.ProgressListener;
import download.StartListener;
import downloadcore.DownloadCache;
import downloader.DownloaderConfig;
import http.DownloadHttpClient;
import util.DownloadControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download of source.url to source.dirPath/source.fileName. The bytes go to a partial file
 * next to it, which is renamed to fileName once complete. Listeners are called on the main thread.
 * Setting status to DownloadControl.PAUSED (3) pauses a queued or running download;
 * DownloadControl.resume continues it.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Least time between two progress reports. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    public final DownloadSource source;
    public StartListener startListener;
    public PauseListener pauseListener;
    public ProgressListener progressListener;
    /** A DownloadControl status: 1 queued, 2 running, 3 paused, 4 completed, 5 failed. */
    public volatile int status = DownloadControl.UNKNOWN;

    private CompletionListener completionListener;
    private int id;
    /** True once bytes were written, so that a resume continues the partial file. */
    private volatile boolean resumable;

    public DownloadRequest(DownloadSource source) {
        this.source = source;
    }

    /** Queues the download and returns its id, under which the queue keeps it until it ends. */
    public int start(CompletionListener listener) {
        completionListener = listener;
        id = NEXT_ID.getAndIncrement();
        status = DownloadControl.QUEUED;
        DownloadCache.getInstance().requests.put(id, this);
        DownloadCore.getInstance().executors.background.execute(this::transfer);
        return id;
    }

    /** Where the bytes go until the download is complete. */
    public File partialFile() {
        return new File(source.dirPath, source.fileName + ".part");
    }

    /** Does the transfer; runs on a background thread. */
    public void transfer() {
        if (status == DownloadControl.PAUSED) {
            paused();
            return;
        }
        status = DownloadControl.RUNNING;
        DownloaderConfig config = DownloaderConfig.INSTANCE;
        DownloadHttpClient client = config.httpClient != null ? config.httpClient : new DownloadHttpClient();
        DownloadDatabase database = config.database;
        File partial = partialFile();
        File target = new File(source.dirPath, source.fileName);
        HttpURLConnection connection = null;
        try {
            File dir = partial.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            long offset = resumable && partial.exists() ? partial.length() : 0;
            connection = client.connect(source.url, offset);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_PARTIAL && offset > 0) {
                // continues the partial file
            } else if (code >= 200 && code < 300) {
                offset = 0;
            } else {
                throw new IOException("HTTP " + code + " for " + source.url);
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : offset + length;
            if (database != null) database.add(partial.getPath());
            onMain(() -> {
                if (startListener != null) startListener.onStarted();
            });
            long written = offset;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial, offset > 0)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    written += count;
                    resumable = true;
                    if (status == DownloadControl.PAUSED) {
                        out.flush();
                        progress(written, total);
                        paused();
                        return;
                    }
                    long now = System.nanoTime() / 1000000;
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        progress(written, total);
                    }
                }
            }
            progress(written, total);
            if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
            if (!partial.renameTo(target)) throw new IOException("cannot write " + target);
            if (database != null) database.remove(partial.getPath());
            status = DownloadControl.COMPLETED;
            DownloadCache.getInstance().requests.remove(id);
            onMain(() -> {
                if (completionListener != null) completionListener.onCompleted();
            });
        } catch (IOException | RuntimeException e) {
            status = DownloadControl.FAILED;
            DownloadCache.getInstance().requests.remove(id);
            partial.delete();
            if (database != null) database.remove(partial.getPath());
            onMain(() -> {
                if (completionListener != null) completionListener.onFailed();
            });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** An empty file (total 0) is not reported: the listeners divide by the total. */
    private void progress(long written, long total) {
        if (total == 0) return;
        Progress value = new Progress(written, total);
        onMain(() -> {
            if (progressListener != null) progressListener.onProgress(value);
        });
    }

    private void paused() {
        onMain(() -> {
            if (pauseListener != null) pauseListener.onPause();
        });
    }

    private static void onMain(Runnable runnable) {
        DownloadCore.getInstance().executors.main.execute(runnable);
    }
}
