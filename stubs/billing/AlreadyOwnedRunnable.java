// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// the item is already owned (response code 7): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

public final class AlreadyOwnedRunnable extends BillingErrorRunnable {
    public AlreadyOwnedRunnable(BillingManager manager, BillingResult billingResult) {
        super(manager, billingResult);
    }
}
