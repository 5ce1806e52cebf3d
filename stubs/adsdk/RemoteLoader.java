// Stand-in for the Google Mobile Ads SDK's remote module loader task, written from its callers.
package adsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RemoteLoader {
    public final LoaderExecutors executors = new LoaderExecutors();

    // Runs on the background executor (LoaderRunnable action 2).
    public abstract void load();

    public abstract void onLoadFailed(int errorCode);

    public static final class LoaderExecutors {
        private final ExecutorService background = Executors.newSingleThreadExecutor();

        public Executor background() {
            return background;
        }
    }
}
