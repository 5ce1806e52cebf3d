// Stand-in for the Google Mobile Ads SDK's initialization task, written from its callers (PendingTask action 0).
package app.ads.client;

import adsdk.InitializationListener;

public final class InitializationTask {
    public final InitializationListener listener;

    public InitializationTask(InitializationListener listener) {
        this.listener = listener;
    }
}
