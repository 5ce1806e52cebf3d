// Stand-in for the billing connector's event listener (the listener that the reader sets on the
// connector). Every event has an empty default, so a listener implements only what it handles.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing.BillingManager;
import errors.BillingErrorInfo;

public interface BillingListener {

    /** Purchases found by the purchases query (queried true) or made through the purchase flow. */
    default void onPurchasesProcessed(BillingManager manager, List<Purchase> purchases, boolean queried) {
    }

    default void onBillingError(BillingManager manager, BillingErrorInfo error) {
    }
}
