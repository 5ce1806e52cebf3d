// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// invalid arguments (response code 5): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

public final class InvalidArgumentsRunnable extends BillingErrorRunnable {
    public InvalidArgumentsRunnable(BillingManager manager, BillingResult billingResult) {
        super(manager, billingResult);
    }
}
