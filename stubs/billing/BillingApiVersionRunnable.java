// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// the billing API version is not supported (response code 3): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

public final class BillingApiVersionRunnable extends BillingErrorRunnable {
    public BillingApiVersionRunnable(BillingManager manager, BillingResult billingResult) {
        super(manager, billingResult);
    }
}
