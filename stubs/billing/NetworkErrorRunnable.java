// Stand-in for the billing connector's error-routing runnable posted to the main thread when
// the network connection is down (response code 2): it hands the error on to the connector's listener.
package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

public final class NetworkErrorRunnable extends BillingErrorRunnable {
    public NetworkErrorRunnable(BillingManager manager, BillingResult billingResult) {
        super(manager, billingResult);
    }
}
