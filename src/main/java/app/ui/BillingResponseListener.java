package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welnozo.christianbooks.scrollReader.TocAdapter.TocItemListener;

import java.util.List;

import billing.AlreadyOwnedRunnable;
import billing.BillingApiVersionRunnable;
import billing.BillingManager;
import billing.InvalidArgumentsRunnable;
import billing.NetworkErrorRunnable;
import billing.ProductUnavailableRunnable;
import billing.ReferenceRunnable;
import errors.BillingErrorInfo;
import app.audiobook.callbacks.ProgressTask;
import tasks.FatalErrorRunnable;

/**
 * Routes purchase results to owner. owner must be a BillingManager, or the cast in
 * onPurchasesUpdated throws.
 */
public final class BillingResponseListener implements TocItemListener, PurchasesUpdatedListener {
    public final Object owner;

    public BillingResponseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.a;
        BillingManager billingManager = (BillingManager) this.owner;
        // Each failure is logged with its response code. Codes 1 to 8 also post a runnable to the
        // main handler.
        switch (responseCode) {
            // -3 and -1 are only logged; nothing is posted.
            case -3:
            case -1:
                billingManager.logMessage("Initialization error: service disconnected/timeout. Trying to reconnect...");
                return;
            case 0:
                // Success with a null list is ignored. Otherwise the purchases go to
                // handlePurchases.
                if (list != null) {
                    billingManager.handlePurchases(3, list, false);
                    return;
                }
                return;
            case 1:
                StringBuilder canceledMessage = android.support.v4.media.d_2.a("User pressed back or canceled a dialog. Response code: ");
                canceledMessage.append(billingResult.a);
                billingManager.logMessage(canceledMessage.toString());
                BillingManager.mainHandler().post(new ReferenceRunnable(billingManager, billingResult, 0));
                return;
            case 2:
                StringBuilder networkMessage = android.support.v4.media.d_2.a("Network connection is down. Response code: ");
                networkMessage.append(billingResult.a);
                billingManager.logMessage(networkMessage.toString());
                BillingManager.mainHandler().post(new NetworkErrorRunnable(billingManager, billingResult));
                return;
            case 3:
                StringBuilder versionMessage = android.support.v4.media.d_2.a("Billing API version is not supported for the type requested. Response code: ");
                versionMessage.append(billingResult.a);
                billingManager.logMessage(versionMessage.toString());
                BillingManager.mainHandler().post(new BillingApiVersionRunnable(billingManager, billingResult));
                return;
            case 4:
                StringBuilder unavailableMessage = android.support.v4.media.d_2.a("Requested product is not available for purchase. Response code: ");
                unavailableMessage.append(billingResult.a);
                billingManager.logMessage(unavailableMessage.toString());
                BillingManager.mainHandler().post(new ProductUnavailableRunnable(billingManager, billingResult));
                return;
            case 5:
                StringBuilder argumentsMessage = android.support.v4.media.d_2.a("Invalid arguments provided to the API. Response code: ");
                argumentsMessage.append(billingResult.a);
                billingManager.logMessage(argumentsMessage.toString());
                BillingManager.mainHandler().post(new InvalidArgumentsRunnable(billingManager, billingResult));
                return;
            case 6:
                StringBuilder fatalMessage = android.support.v4.media.d_2.a("Fatal error during the API action. Response code: ");
                fatalMessage.append(billingResult.a);
                billingManager.logMessage(fatalMessage.toString());
                BillingManager.mainHandler().post(new FatalErrorRunnable(1, billingManager, billingResult));
                return;
            case 7:
                StringBuilder ownedMessage = android.support.v4.media.d_2.a("Failure to purchase since item is already owned. Response code: ");
                ownedMessage.append(billingResult.a);
                billingManager.logMessage(ownedMessage.toString());
                BillingManager.mainHandler().post(new AlreadyOwnedRunnable(billingManager, billingResult));
                return;
            case 8:
                StringBuilder notOwnedMessage = android.support.v4.media.d_2.a("Failure to consume since item is not owned. Response code: ");
                notOwnedMessage.append(billingResult.a);
                billingManager.logMessage(notOwnedMessage.toString());
                BillingManager.mainHandler().post(new ProgressTask(1, billingManager, billingResult));
                return;
            // Any other code is only logged, through a BillingErrorInfo built from the result.
            default:
                StringBuilder errorMessage = android.support.v4.media.d_2.a("Initialization error: ");
                errorMessage.append(new BillingErrorInfo(billingResult.b, billingResult.a));
                billingManager.logMessage(errorMessage.toString());
                return;
        }
    }
}
