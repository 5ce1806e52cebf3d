// Stand-in for the Google Mobile Ads SDK's lite-stub failure task, written from LiteAdStub.
package app.ads.client;

import android.os.RemoteException;

import adsdk.AdLog;

public final class StubTask implements Runnable {
    // The lite SDK cannot load without Play services: the request is reported invalid.
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public final int action;
    public final Object target;

    public StubTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        // Action 0 tells the LiteAdStub's listener that the load failed.
        if (action != 0) {
            throw new IllegalStateException("Unknown task action " + action);
        }
        AdManagerListener listener = ((LiteAdStub) target).callback;
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } catch (RemoteException e) {
                AdLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
