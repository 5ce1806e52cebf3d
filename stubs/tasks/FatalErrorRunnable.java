// Stand-in for the billing connector's error-routing runnable posted to the main thread on a fatal
// error during a billing call (response code 6): it hands the error on to the connector's listener.
package tasks;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;
import billing.BillingErrorRunnable;

public final class FatalErrorRunnable extends BillingErrorRunnable {
    public FatalErrorRunnable(int site, BillingManager manager, BillingResult billingResult) {
        super(manager, billingResult);
    }
}
