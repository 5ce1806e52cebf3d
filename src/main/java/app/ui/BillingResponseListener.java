/*
 * Acts on purchase-update results from the Play Billing library for a BillingManager. The response
 * code picks one branch. Success forwards a non-null purchase list to processPurchases. The
 * disconnect and timeout codes, and any code without a case, are only logged. Each remaining
 * failure code is logged with its number and then reported by posting a code-specific runnable to
 * the manager's handler. No state is kept apart from the owner reference.
 */
package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welnozo.christianbooks.scrollReader.TocAdapter.TocItemListener;

import java.util.List;

import billing.AlreadyOwnedRunnable;
import billing.BillingApiVersionRunnable;
import billing.InvalidArgumentsRunnable;
import billing.NetworkErrorRunnable;
import billing.ProductUnavailableRunnable;
import billing.ReferenceRunnable;
import app.billing.BillingManager;
import errors.BillingErrorInfo;
import app.audiobook.callbacks.ProgressTask;
import tasks.FatalErrorRunnable;

public final class BillingResponseListener implements TocItemListener, PurchasesUpdatedListener {
    /**
     * Typed as Object but cast to BillingManager on every update, so an owner of any other type
     * makes onPurchasesUpdated throw ClassCastException.
     */
    public final Object owner;

    public BillingResponseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        BillingManager billingManager = (BillingManager) this.owner;
        // Cases follow the BillingClient.BillingResponseCode numbers; a code with no case here,
        // such as 12, reaches default and is logged with its debug message, but nothing is posted.
        switch (responseCode) {
            // -3 and -1 share this branch, which logs and returns without posting any runnable.
            case -3:
            case -1:
                billingManager.logMessage("Initialization error: service disconnected/timeout. Trying to reconnect...");
                return;
            case 0:
                // Success with a null list is ignored. Otherwise the purchases go to
                // processPurchases.
                if (list != null) {
                    billingManager.processPurchases(3, list, false);
                    return;
                }
                return;
            case 1:
                // Cases 1 through 8 all follow one pattern: a fixed message plus the code is
                // logged, e.g. code 2 logs 'Network connection is down. Response code: 2', then
                // one runnable carrying the manager and result is posted to run later on the
                // manager's handler.
                StringBuilder canceledMessage = new StringBuilder("User pressed back or canceled a dialog. Response code: ");
                canceledMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(canceledMessage.toString());
                // Cancellation is reported like the errors: the runnable, given the result and 0,
                // runs on the handler after this callback has returned.
                BillingManager.mainHandler().post(new ReferenceRunnable(billingManager, billingResult, 0));
                return;
            case 2:
                StringBuilder networkMessage = new StringBuilder("Network connection is down. Response code: ");
                networkMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(networkMessage.toString());
                BillingManager.mainHandler().post(new NetworkErrorRunnable(billingManager, billingResult));
                return;
            case 3:
                StringBuilder versionMessage = new StringBuilder("Billing API version is not supported for the type requested. Response code: ");
                versionMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(versionMessage.toString());
                BillingManager.mainHandler().post(new BillingApiVersionRunnable(billingManager, billingResult));
                return;
            case 4:
                StringBuilder unavailableMessage = new StringBuilder("Requested product is not available for purchase. Response code: ");
                unavailableMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(unavailableMessage.toString());
                BillingManager.mainHandler().post(new ProductUnavailableRunnable(billingManager, billingResult));
                return;
            case 5:
                StringBuilder argumentsMessage = new StringBuilder("Invalid arguments provided to the API. Response code: ");
                argumentsMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(argumentsMessage.toString());
                BillingManager.mainHandler().post(new InvalidArgumentsRunnable(billingManager, billingResult));
                return;
            case 6:
                StringBuilder fatalMessage = new StringBuilder("Fatal error during the API action. Response code: ");
                fatalMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(fatalMessage.toString());
                BillingManager.mainHandler().post(new FatalErrorRunnable(1, billingManager, billingResult));
                return;
            case 7:
                StringBuilder ownedMessage = new StringBuilder("Failure to purchase since item is already owned. Response code: ");
                ownedMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(ownedMessage.toString());
                BillingManager.mainHandler().post(new AlreadyOwnedRunnable(billingManager, billingResult));
                return;
            case 8:
                StringBuilder notOwnedMessage = new StringBuilder("Failure to consume since item is not owned. Response code: ");
                notOwnedMessage.append(billingResult.getResponseCode());
                billingManager.logMessage(notOwnedMessage.toString());
                // Code 8 is reported through a ProgressTask rather than a dedicated runnable type.
                BillingManager.mainHandler().post(new ProgressTask(1, billingManager, billingResult));
                return;
            default:
                StringBuilder errorMessage = new StringBuilder("Initialization error: ");
                // BillingErrorInfo pairs the debug message with the code; its toString, called by
                // append, shapes this part of the log line.
                errorMessage.append(new BillingErrorInfo(billingResult.getDebugMessage(), billingResult.getResponseCode()));
                billingManager.logMessage(errorMessage.toString());
                return;
        }
    }
}
