// Stand-in for the billing connector's error-routing runnable posted to the main thread on a fatal
// error during a billing call (response code 6): it hands the error on to the connector's listener.
package tasks;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;
import billing.BillingListener;
import errors.BillingErrorInfo;

public final class FatalErrorRunnable implements Runnable {
    /** Which posting site made this runnable (1: a purchase flow result). */
    public final int kind;
    public final BillingManager manager;
    public final BillingResult billingResult;

    public FatalErrorRunnable(int kind, BillingManager manager, BillingResult billingResult) {
        this.kind = kind;
        this.manager = manager;
        this.billingResult = billingResult;
    }

    @Override
    public void run() {
        BillingListener listener = manager.listener;
        if (listener != null) {
            listener.onBillingError(manager,
                    new BillingErrorInfo(billingResult.getDebugMessage(), billingResult.getResponseCode()));
        }
    }
}
