// Stand-in for the Google Mobile Ads SDK's loader runnable, written from its callers.
package adsdk;

public final class LoaderRunnable implements Runnable {
    public final int action;
    public final RemoteLoader loader;

    public LoaderRunnable(int action, RemoteLoader loader) {
        this.action = action;
        this.loader = loader;
    }

    @Override
    public void run() {
        // Action 2 performs the load.
        if (action != 2) {
            throw new IllegalStateException("Unknown loader action " + action);
        }
        loader.load();
    }
}
