// Stand-in for the billing connector library that the reader creates (called y6.y_2,
// billing.BillingManager and app.billing.BillingManager in the first commit). It hands the work on
// to the served Google Play Billing client (com.android.billingclient:billing 4.0.0): connection,
// product and purchase queries, the purchase flow and acknowledgement. Purchase results arrive in
// app.ui.BillingResponseListener (purchases updated) and PurchaseAndPlaybackHandler (purchases
// query). Nothing here marks a product as paid or writes a preference: only what the store (or a
// test's own call) reports reaches the listener.
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audiobook.callbacks.PurchaseAndPlaybackHandler;
import app.ui.BillingResponseListener;
import billing.BillingListener;
import errors.BillingErrorInfo;

public final class BillingManager {
    private static final String TAG = "BillingManager";
    private static Handler mainHandler;

    /** Told of purchases and billing errors. */
    public BillingListener listener;
    /** The in-app product ids (skus) to query and to buy. */
    public List<String> productIds = new ArrayList<>();
    /** Acknowledge purchased products that are not acknowledged yet. */
    public boolean autoAcknowledge;
    /** Write logMessage text to the log. */
    public boolean loggingEnabled;

    private final BillingClient billingClient;
    private final Map<String, SkuDetails> skuDetailsById = new HashMap<>();

    public BillingManager(Context context) {
        this.billingClient = BillingClient.newBuilder(context)
                .setListener(new BillingResponseListener(this))
                .enablePendingPurchases()
                .build();
    }

    public static Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void logMessage(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }

    /** Connects to the store; once connected, queries the products and the past purchases. */
    public void connect() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    logMessage("Billing service: connected");
                    queryProductDetails();
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                            new PurchaseAndPlaybackHandler(BillingManager.this));
                } else {
                    logMessage("Billing service: setup failed. Response code: " + billingResult.getResponseCode());
                    reportError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                logMessage("Billing service: disconnected");
            }
        });
    }

    private void queryProductDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(new ArrayList<>(productIds))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
                    logMessage("Query SKU details: failed. Response code: " + billingResult.getResponseCode());
                    reportError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                    return;
                }
                for (SkuDetails details : list) {
                    skuDetailsById.put(details.getSku(), details);
                }
                logMessage("Query SKU details: " + list.size() + " products found");
            }
        });
    }

    /** Starts the store's purchase flow for productId; its result arrives in onPurchasesUpdated. */
    public void purchase(Activity activity, String productId) {
        if (!billingClient.isReady()) {
            logMessage("Billing client is not ready: cannot purchase " + productId);
            reportError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not ready");
            return;
        }
        SkuDetails details = skuDetailsById.get(productId);
        if (details == null) {
            logMessage("Product not found: " + productId);
            reportError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Product not found: " + productId);
            return;
        }
        BillingResult result = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(details).build());
        logMessage("Purchase flow for " + productId + ". Response code: " + result.getResponseCode());
    }

    /**
     * Hands the purchased ones of purchases on to the listener (pending ones are only logged) and
     * acknowledges them when autoAcknowledge is set. productType is the caller's product kind (1
     * the in-app purchases query, 3 the purchase flow); queried tells a query from a purchase flow.
     */
    public void processPurchases(int productType, List<Purchase> purchases, boolean queried) {
        final List<Purchase> purchased = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                logMessage("Purchase not completed yet: " + purchase.getSkus());
                continue;
            }
            purchased.add(purchase);
            if (autoAcknowledge && !purchase.isAcknowledged()) {
                acknowledge(purchase);
            }
        }
        logMessage("Purchases of type " + productType + ": " + purchased.size() + " purchased");
        final boolean fromQuery = queried;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchasesProcessed(BillingManager.this, purchased, fromQuery);
                }
            }
        });
    }

    private void acknowledge(final Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    logMessage("Acknowledged: " + purchase.getSkus());
                } else {
                    logMessage("Acknowledge failed. Response code: " + billingResult.getResponseCode());
                    reportError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
            }
        });
    }

    private void reportError(final int responseCode, final String debugMessage) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBillingError(BillingManager.this, new BillingErrorInfo(debugMessage, responseCode));
                }
            }
        });
    }
}
