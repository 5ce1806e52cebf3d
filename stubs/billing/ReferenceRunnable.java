// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// the user cancelled (response code 1): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;
import errors.BillingErrorInfo;

public final class ReferenceRunnable implements Runnable {
    public final BillingManager manager;
    public final BillingResult billingResult;
    /** Which posting site made this runnable (0: a purchase flow result). */
    public final int kind;

    public ReferenceRunnable(BillingManager manager, BillingResult billingResult, int kind) {
        this.manager = manager;
        this.billingResult = billingResult;
        this.kind = kind;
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
