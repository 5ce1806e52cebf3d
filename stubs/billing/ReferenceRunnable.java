// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// the user cancelled (response code 1): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

public final class ReferenceRunnable extends BillingErrorRunnable {
    public ReferenceRunnable(BillingManager manager, BillingResult billingResult, int site) {
        super(manager, billingResult);
    }
}
