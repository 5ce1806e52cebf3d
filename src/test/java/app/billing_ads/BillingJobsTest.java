/*
 * Tests BillingManager, BillingResponseListener and PurchaseAndPlaybackHandler with no store
 * present, reading BillingManager's log lines through ShadowLog. setUp builds a manager with
 * logging on. Its listener appends the queried flag and then the purchases into handedOn, so one
 * list shows both what was passed on and by which path: false from purchase updates, true from
 * purchase queries. Runnables that results post are found by class name in the main looper's dump
 * before idling runs them. The reader tests build ScrollReader and inspect its
 * interstitialAdController connector.
 */
package app.billing_ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.audiobook.callbacks.ProgressTask;
import app.audiobook.callbacks.PurchaseAndPlaybackHandler;
import app.billing.BillingManager;
import app.ui.BillingResponseListener;
import app.ui.ScrollReaderHolder;
import app.util.PreferenceStore;
import billing.AlreadyOwnedRunnable;
import billing.BillingApiVersionRunnable;
import billing.BillingListener;
import billing.InvalidArgumentsRunnable;
import billing.NetworkErrorRunnable;
import billing.ProductUnavailableRunnable;
import billing.ReferenceRunnable;
import tasks.FatalErrorRunnable;

/** The reader's billing connector, Remove ads, and the routing of billing results. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Flat record across callbacks, for example [false, purchase] after one successful update.
     */
    private final List<Object> handedOn = new ArrayList<>();
    private BillingManager manager;

    @Before
    public void setUp() throws Exception {
        AdsJobsTest.freshPreferences();
        ShadowLog.clear();
        manager = new BillingManager(context);
        // Without this, logged would find nothing and every log assertion would fail.
        manager.loggingEnabled = true;
        manager.listener = new BillingListener() {
            @Override
            public void onPurchasesProcessed(BillingManager m, List<Purchase> purchases, boolean queried) {
                handedOn.add(queried);
                handedOn.addAll(purchases);
            }
        };
    }

    private static boolean logged(String text) {
        // Matches by substring, so a longer message containing the text also counts.
        return ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(l -> l.msg.contains(text));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("test").build();
    }

    @Test
    public void readerConnectsWithTheProductIds() {
        ScrollReader reader = Robolectric.buildActivity(ScrollReader.class).setup().get();
        // Runs setup's posted work, including the connection attempt whose outcome is logged.
        shadowOf(Looper.getMainLooper()).idle();
        BillingManager connector = reader.interstitialAdController;
        // Thirteen ids are expected; the first and the last two are checked by value below.
        assertEquals(13, connector.productIds.size());
        assertEquals(Arrays.asList("ebookone", "abooksix", "adfreeversion"), Arrays.asList(
                connector.productIds.get(0), connector.productIds.get(11), connector.productIds.get(12)));
        assertTrue(connector.listener instanceof ScrollReaderHolder);
        // With no store to answer, setup ends with response code 3 and only logs it.
        assertTrue(logged("Billing service: setup failed. Response code: 3"));
    }

    @Test
    public void adFreeOrOfflineReaderDoesNotConnect() {
        PreferenceStore.getInstance().putBoolean("adFreeVersion", true);
        assertNull(Robolectric.buildActivity(ScrollReader.class).setup().get().interstitialAdController);
        PreferenceStore.getInstance().putBoolean("adFreeVersion", false);
        // A null active network makes the device look offline to the reader.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(Robolectric.buildActivity(ScrollReader.class).setup().get().interstitialAdController);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Neither reader got as far as starting billing setup, so no "Billing service" line was
        // logged.
        assertFalse(logged("Billing service"));
    }

    @Test
    public void removeAdsStartsThePurchaseAndNothingBecomesPaid() {
        ScrollReader reader = Robolectric.buildActivity(ScrollReader.class).setup().get();
        reader.bottomNavigationView.setSelectedItemId(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found only after the idle above lets the fragment transaction commit.
        DialogFragment sheet = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheet");
        sheet.getDialog().findViewById(R.id.buttonRemoveAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("cannot purchase adfreeversion"));
        assertFalse(PreferenceStore.getInstance().getBoolean("adFreeVersion", false));
        // Checks the backing preferences file, so a value written to disk without the in-memory
        // flag would also fail.
        assertFalse(context.getSharedPreferences("PreferenceStore", 0).contains("adFreeVersion"));
        // 5000 ms is the reader's ad delay from AdsJobsTest, so by now the banner has loaded.
        AdsJobsTest.idleMs(5000);
        assertEquals(View.VISIBLE, reader.adView.getVisibility()); // the ads stay
    }

    @Test
    public void purchaseResultsAreRoutedByResponseCode() {
        BillingResponseListener listener = new BillingResponseListener(manager);
        BillingListener recorder = manager.listener;
        manager.listener = new ScrollReaderHolder(null); // what code 8's runnable expects
        // posted[code - 1] is the runnable each code should post; for example code 7 maps to
        // AlreadyOwnedRunnable.
        Class<?>[] posted = {ReferenceRunnable.class, NetworkErrorRunnable.class, BillingApiVersionRunnable.class,
                ProductUnavailableRunnable.class, InvalidArgumentsRunnable.class, FatalErrorRunnable.class,
                AlreadyOwnedRunnable.class, ProgressTask.class};
        for (int code = 1; code <= 8; code++) {
            listener.onPurchasesUpdated(result(code), null);
            // The trailing space stops a longer class name that begins with the same text from
            // matching.
            assertTrue(AdsJobsTest.mainQueue().contains("callback=" + posted[code - 1].getName() + " "));
            assertTrue(logged("Response code: " + code));
            // Running the runnable empties the queue, so the next code's check sees only its own
            // post.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Codes outside 0 to 8 post nothing and log an initialization error instead.
        for (int code : new int[] {-1, -3, 99}) {
            // Clearing first keeps the previous code's log line from satisfying the check.
            ShadowLog.clear();
            listener.onPurchasesUpdated(result(code), Collections.emptyList());
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
            assertTrue(logged("Initialization error"));
        }
        manager.listener = recorder;
        // Code 0 with a null list posts nothing, so the recorder stays empty.
        listener.onPurchasesUpdated(result(0), null);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        Purchase purchase = purchase();
        listener.onPurchasesUpdated(result(0), Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
        // false is the queried flag from the purchase-update path.
        assertEquals(Arrays.asList(false, purchase), handedOn);
    }

    @Test
    public void purchasesQueryPassesTheListOnOnlyForCodeZero() {
        PurchaseAndPlaybackHandler handler = new PurchaseAndPlaybackHandler(manager);
        // A failing code hands nothing on even when it comes with a list.
        handler.onQueryPurchasesResponse(result(6), Collections.singletonList(purchase()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handedOn.isEmpty());
        assertTrue(logged("Query IN-APP Purchases: failed"));
        Purchase purchase = purchase();
        handler.onQueryPurchasesResponse(result(0), Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
        // true marks the query path, unlike the false from purchase updates.
        assertEquals(Arrays.asList(true, purchase), handedOn);
    }

    /** A purchase made by the test itself (no store answers here). */
    private static Purchase purchase() {
        try {
            // Builds a Purchase straight from its JSON with an empty signature, marked as
            // purchased and acknowledged.
            return new Purchase("{\"productId\":\"ebookone\",\"purchaseState\":1,\"purchaseToken\":\"t\","
                    + "\"acknowledged\":true}", "");
        } catch (org.json.JSONException e) {
            // JSONException is checked, so it is wrapped to fail the test instead.
            throw new AssertionError(e);
        }
    }
}
