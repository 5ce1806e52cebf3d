/*
 * Runnable that carries an action code and a target object, and on run casts the target to the
 * type that action expects. Action 0 tells an initialization listener it finished with an empty
 * adapter list, 1 initialises AdFlags from a context, 2 releases a web view holder, 3 sends an
 * event string through the shared reporter, and any other code handles a remote loader failure.
 */
package app.ads.client;

import android.os.Looper;
import android.os.RemoteException;

import java.util.Collections;
import java.util.LinkedHashMap;

import adsdk.AdFlags;
import adsdk.AdLog;
import adsdk.AdSettings;
import adsdk.ContextHolder;
import adsdk.EventReporter;
import adsdk.InitializationListener;
import adsdk.LoaderRunnable;
import adsdk.RemoteLoader;
import adsdk.WebViewHolder;
import runtime.AdRuntime;

public final class PendingTask implements Runnable {
    public final int action;
    public final Object target;

    public PendingTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                {
                    InitializationListener listener = ((InitializationTask) this.target).listener;
                    if (listener != null) {
                        try {
                            listener.onComplete(Collections.emptyList());
                        } catch (RemoteException e) {
                            // A remote failure is only logged, so the thread running this task
                            // carries on.
                            AdLog.warn("Could not notify onComplete event.", e);
                        }
                    }
                    return;
                }
            case 1:
                AdFlags.initialize(((ContextHolder) this.target).context);
                return;
            case 2:
                ((WebViewHolder) this.target).release();
                return;
            case 3:
                {
                    String event = (String) this.target;
                    AdSettings settings = AdRuntime.instance.settings;
                    EventReporter reporter;
                    // The reporter is read under the settings lock, and the request is then built
                    // and sent outside the lock.
                    synchronized (settings.lock) {
                        reporter = settings.reporter;
                    }
                    // each event is reported only once
                    if (!reporter.reportedEvents.contains(event)) {
                        // The request parameters are the SDK version and the event under key ue,
                        // kept in insertion order by LinkedHashMap.
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put("sdkVersion", reporter.sdkVersion);
                        map.put("ue", event);
                        reporter.send(reporter.buildRequest(reporter.endpoint, map), null);
                    }
                    return;
                }
            default:
                {
                    RemoteLoader loader = (RemoteLoader) this.target;
                    // On the main thread the failure is reported at once with code 5; on any other
                    // thread the work goes to the loader's background executor as a LoaderRunnable
                    // with action 2.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        loader.onLoadFailed(5);
                    } else {
                        loader.executors.background().execute(new LoaderRunnable(2, loader));
                    }
                    return;
                }
        }
    }
}
