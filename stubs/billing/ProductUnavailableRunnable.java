// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// the product is not available (response code 4): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

public final class ProductUnavailableRunnable extends BillingErrorRunnable {
    public ProductUnavailableRunnable(BillingManager manager, BillingResult billingResult) {
        super(manager, billingResult);
    }
}
