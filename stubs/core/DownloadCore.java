// Stand-in for the downloader library's core with its executors (first commit: v2.a_2.a(), its
// executors .a, background executor .b; also core.DownloadCore.getInstance().executors.background),
// written from the app's callers. Our own code.
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Holds the executors: background for the transfers, main for the listeners. */
public class DownloadCore {
    private static DownloadCore instance;

    public final DownloadExecutors executors = new DownloadExecutors();

    public static synchronized DownloadCore getInstance() {
        if (instance == null) instance = new DownloadCore();
        return instance;
    }

    public static class DownloadExecutors {
        /** Runs the transfers (three at a time) on daemon threads. */
        public final ExecutorService background =
                java.util.concurrent.Executors.newFixedThreadPool(3, new ThreadFactory() {
                    private final AtomicInteger count = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "download-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    }
                });

        /** Runs on the main thread. */
        public final Executor main = new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }
}
