// Stand-in for the billing connector's error-routing runnables, posted to the main thread with a
// failed billing result: it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;
import errors.BillingErrorInfo;

public class BillingErrorRunnable implements Runnable {
    public final BillingManager manager;
    public final BillingResult billingResult;

    public BillingErrorRunnable(BillingManager manager, BillingResult billingResult) {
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
