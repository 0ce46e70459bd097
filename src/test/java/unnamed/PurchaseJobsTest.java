/*
 * Exercises the in-app store jobs inside Robolectric. openStore makes PurchaseManager launch the
 * store, builds the store activity from the recorded intent and idles so the backend's 411 sync
 * reply is handled; runBillingFlow builds whatever purchase screen the store started next. setUp
 * clears every singleton the flow touches and reloads the catalog, so tests do not see each
 * other's state, and the backend, started lazily, is stopped after each test. The listener and the
 * restore callback only count calls, and the assertions read those counts, toasts, logs and the
 * manager's record stores.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.purchase.DefaultInAppPurchaseActivity;
import com.gardeto.android.purchase.GoogleInApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import backend.BackendServer;

import com.tapjoy.Tapjoy;

import org.json.nemodigm.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store, buy, restore and Tapjoy jobs, started the way the model list and the intro start them,
 * with the backend stand-in answering the store's 411 sync.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    private Application app;
    private Activity host;
    /**
     * Bumped only by the listener and the restore callback; JUnit makes a new instance for each
     * test, so each test starts them at zero.
     */
    private int successes, failures, completions;
    /**
     * Started by the first openStore or by the test itself; it stays null in tests that never need
     * it, which the teardown checks.
     */
    private BackendServer backend;
    private final PurchaseListener listener = new PurchaseListener() {
        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailure() {
            failures++;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Each listed class holds a private static field named instance, nulled here by reflection
        // so a test does not reuse an object left by an earlier one.
        for (Class<?> type : new Class<?>[] {ProductCatalog.class, IntCounterStore.class, KeyCounterStore.class,
                LocaleResolver.class, ServerClient.class, AccountStore.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field managers = PurchaseManager.class.getDeclaredField("INSTANCES");
        managers.setAccessible(true);
        // The manager array is replaced with two empty slots, so no manager from an earlier test
        // remains; manager() below always asks for index 0.
        managers.set(null, new PurchaseManager[2]);
        Field toast = ToastHelper.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        PurchaseFlow.instance = null;
        Field coins = Tapjoy.class.getDeclaredField("balance");
        coins.setAccessible(true);
        // The coin balance goes back to 0, so coins earned in one test do not carry over into the
        // Coins: 0 checks of another.
        coins.set(null, 0);
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled after the resets above, since the catalog was just cleared; the store tests list
        // and buy these items.
        ProductCatalog.getInstance(app).addItems(AppConfig.getItemList(app));
    }

    @After
    public void stopBackend() {
        // Guarded because tests that never open the store start no backend.
        if (backend != null) backend.stop();
    }

    private PurchaseManager manager() {
        return PurchaseManager.getInstance(app, 0);
    }

    /** The model list's locked model 1 opens the store; the backend's 411 sync shows the list. */
    private DefaultInAppPurchaseActivity openStore(Class<?> listClass) throws Exception {
        // Reuses a backend the test has already started, as the retry test does before it adds its
        // pending record.
        if (backend == null) backend = BackendServer.start();
        manager().setPurchaseActivityClass(listClass);
        manager().setDeveloperPayload(AppConfig.publicKey);
        JSONArray extra = new JSONArray().put(1).put(1700000000000L);
        // launchPurchaseUi must report true; the intent it recorded is then taken off the
        // application's started list and built into the store activity, and idle runs the 411 sync
        // before the screen is inspected.
        assertTrue(manager().launchPurchaseUi(host, AppConfig.altPublicKey, "1", extra, listener));
        Intent intent = shadowOf(app).getNextStartedActivity();
        DefaultInAppPurchaseActivity store = Robolectric.buildActivity(DefaultInAppPurchaseActivity.class, intent).setup().get();
        idle();
        return store;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The purchase flow the store started, run until it closes. */
    private GoogleInApp runBillingFlow() {
        // Asserts that the started activity is the GoogleInApp purchase screen before building it;
        // idle runs the flow until it has set its result.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleInApp.class.getName(), intent.getComponent().getClassName());
        GoogleInApp flow = Robolectric.buildActivity(GoogleInApp.class, intent).setup().get();
        idle();
        return flow;
    }

    /**
     * Every other constructor argument is fixed, so the tests that use it differ only in id, price
     * type, price value, featured flag, rank and quantity.
     */
    private static ProductItem item(String id, int priceType, String value, boolean featured, int rank, int quantity) {
        return new ProductItem(0, 5, "1", id, "Extra " + id, value, "JPY", priceType, id, "Extra " + id, value,
                "-", "icon", featured, rank, quantity, false, false, true);
    }

    @Test
    public void theStoreListsTheCatalogItemsOfTheLockedModelWithLabelsAndPrices() throws Exception {
        DefaultInAppPurchaseActivity store = openStore(StoreListView.class);

        ListView list = (ListView) store.findViewById(StoreViewIds.listView);
        assertEquals("Shop", text(store.getWindow().getDecorView(), StoreViewIds.titleText));
        assertEquals(1, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // The locked model yields a single row, labelled Voice 2 and priced 120 JPY; the retry
        // row's parent stays gone when no report is pending.
        assertEquals("Voice 2", text(first, StoreViewIds.labelText));
        assertEquals("120 JPY", text(first, StoreViewIds.priceText));
        assertEquals(View.GONE, ((View) store.findViewById(StoreViewIds.retryButton).getParent()).getVisibility());
    }

    @Test
    public void theBackends411SyncFillsTheCountsAndShowsTheStore() throws Exception {
        DefaultInAppPurchaseActivity store = openStore(StoreListView.class);

        assertTrue(backend.requestCodes().contains(411));
        // After the sync, the counters hold keys b and c with the value 0 rather than lacking
        // them; a missing key would make get return null.
        assertEquals(Integer.valueOf(0), KeyCounterStore.getInstance(app).counts.get("b"));
        assertEquals(Integer.valueOf(0), KeyCounterStore.getInstance(app).counts.get("c"));
        assertEquals(1, ((ListView) store.findViewById(StoreViewIds.listView)).getAdapter().getCount());
    }

    @Test
    public void retryResendsThePendingReport500AndARefusedReportIsDropped() throws Exception {
        backend = BackendServer.start();
        // The second element is an opaque signature string; the test only checks that the report
        // is sent on unchanged.
        JSONArray report = new JSONArray().put("{\"orderId\":\"o1\",\"productId\":\"1\"}").put("bm90IHNpZ25lZA==");
        manager().extendedRecords.addRecord(new ExtendedRecord("1", 0, report, AppConfig.getItem(app, 1).toJsonArray(0), new JSONArray()));
        DefaultInAppPurchaseActivity store = openStore(StoreListView.class);
        View retry = store.findViewById(StoreViewIds.retryButton);
        // With a pending record stored before the store opens, the retry row is visible.
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());

        retry.performClick();

        // The refused report is followed by the client's sign-in, as after any error reply.
        assertEquals(Arrays.asList(411, 500, 100), backend.requestCodes());
        // requests() holds bodies in the same order as requestCodes, so index 1 is the 500 report,
        // whose element 2 must equal the stored report.
        JSONArray sent = backend.requests().get(1);
        assertEquals(report.toString(), sent.getJSONArray(2).toString());
        // The refused report is dropped rather than kept for another retry.
        assertTrue(manager().extendedRecords.records.isEmpty());
    }

    @Test
    public void aBuyEndsUnpaidWithTheFailureShownAndThePendingRecordCleared() throws Exception {
        DefaultInAppPurchaseActivity store = openStore(StoreListView.class);
        ListView list = (ListView) store.findViewById(StoreViewIds.listView);
        // Clicking row 0 records a pending purchase under product 1 and finishes the store before
        // the purchase screen runs.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(manager().purchaseRecords.hasKey("1"));
        assertTrue(store.isFinishing());

        GoogleInApp flow = runBillingFlow();

        // The purchase screen ends with billing unavailable; the toast text is the message, a
        // colon and the code 3.
        assertEquals("In-app billing is not available.:3", ShadowToast.getTextOfLatestToast());
        // The failure clears the pending record, writes no history and reaches the listener
        // exactly once as a failure.
        assertTrue(manager().purchaseRecords.records.isEmpty());
        assertTrue(manager().historyRecords.records.isEmpty());
        assertEquals(1, failures);
        assertEquals(0, successes);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
        assertTrue(flow.isFinishing());
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyWithTheAppsKeyIsRefused() throws Exception {
        // A freshly made key pair, not the app's key, signs the purchase, so the signature is well
        // formed but cannot verify.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair otherKey = generator.generateKeyPair();
        String json = "{\"orderId\":\"o1\",\"productId\":\"1\",\"purchaseToken\":\"t1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(otherKey.getPrivate());
        signer.update(json.getBytes());
        // Set before the buy is started; a purchase failing verification must then leave no
        // history, extended or pending record and nothing restorable.
        IabHelper.reportNextPurchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        DefaultInAppPurchaseActivity store = openStore(StoreListView.class);
        ListView list = (ListView) store.findViewById(StoreViewIds.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        GoogleInApp flow = runBillingFlow();

        assertEquals(1, failures);
        assertEquals(0, successes);
        assertTrue(manager().historyRecords.records.isEmpty());
        assertTrue(manager().extendedRecords.records.isEmpty());
        assertFalse(manager().hasRestorable("1"));
        assertTrue(manager().purchaseRecords.records.isEmpty());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
    }

    @Test
    public void aRestoreWithNothingOwnedCompletes() {
        manager().setDeveloperPayload(AppConfig.publicKey);
        // The lambda only counts completions; with nothing owned, the flow completes once,
        // finishes with RESULT_OK and leaves nothing restorable.
        manager().restorePurchases(host, AppConfig.altPublicKey, () -> completions++);

        GoogleInApp flow = runBillingFlow();

        assertEquals(1, completions);
        assertFalse(manager().hasRestorable("1"));
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        assertTrue(flow.isFinishing());
    }

    @Test
    public void aTapjoyPricedItemIsNotGrantedWithoutCurrency() throws Exception {
        DefaultInAppPurchaseActivity store = openStore(TapjoyPaymentList.class);
        TapjoyPaymentList list = (TapjoyPaymentList) store.purchaseHandler;
        // The Tapjoy list shows the coin balance, which setUp reset to 0.
        assertEquals("Coins: 0", text(store.getWindow().getDecorView(), R.id.bonusCountText));

        // Price type 3 with value 50 asks for 50 coins against a balance of 0: the refusal is only
        // a log line, with no screen started, no listener call and no record.
        list.purchaseItem(item("7", 3, "50", false, 0, 0));
        idle();

        assertTrue(ShadowLog.getLogsForTag("Tapjoy").get(0).msg.startsWith("Balance too low: 50 Coins needed, 0 held"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, successes + failures);
        assertEquals(0, list.currencyBalance);
        assertTrue(manager().purchaseRecords.records.isEmpty());
    }

    @Test
    public void earnedCurrencyPaysForATapjoyPricedItemAndOpensThePurchaseScreen() throws Exception {
        DefaultInAppPurchaseActivity store = openStore(TapjoyPaymentList.class);
        TapjoyPaymentList list = (TapjoyPaymentList) store.purchaseHandler;
        // 80 coins are earned and idled in before the buy, so the balance the list holds already
        // includes them.
        Tapjoy.earnCurrency(80);
        idle();

        list.purchaseItem(item("7", 3, "50", false, 0, 0));
        idle();

        // 80 earned minus the 50-coin price leaves 30.
        assertEquals(30, list.currencyBalance);
        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultInAppPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        // The started purchase screen carries product 1, the locked model, under extra key 3.
        assertEquals("1", purchase.getStringExtra("3"));
    }

    @Test
    public void theStockQuantityAndRankChecksEachRefuseWithTheirMessage() throws Exception {
        DefaultInAppPurchaseActivity store = openStore(StoreListView.class);
        StoreListBase list = store.purchaseHandler;

        // The three items differ in one field each (featured, quantity 2, rank 3), and each gets
        // its own toast; the rank refusal joins its message and detail with one space.
        list.purchaseItem(item("5", 0, "100", true, 0, 0));
        assertEquals(app.getString(StoreStringIds.noItemsMessage), ShadowToast.getTextOfLatestToast());
        list.purchaseItem(item("6", 0, "100", false, 0, 2));
        assertEquals(app.getString(StoreStringIds.quantityRequiredMessage), ShadowToast.getTextOfLatestToast());
        list.purchaseItem(item("7", 0, "100", false, 3, 0));
        assertEquals(app.getString(StoreStringIds.rankRequiredMessage) + " " + app.getString(StoreStringIds.rankRequiredDetail),
                ShadowToast.getTextOfLatestToast());

        // None of the refusals records a purchase, starts an activity or finishes the store.
        assertTrue(manager().purchaseRecords.records.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(store.isFinishing());
    }

    @Test
    public void aRecycledRowForAFeaturedItemWithoutImageOrRankShowsNoEarlierText() {
        ArrayList<ProductItem> items = new ArrayList<>();
        // The first item has rank 5 and is not featured, so its row shows the rank with the
        // suffix; the second is featured with rank 0.
        items.add(new ProductItem(0, 5, "Pack", "8", "Pack 8", "100", "JPY", 0, "8", "Pack 8", "", "-", "-", false, 5, 0, false, false, true));
        items.add(new ProductItem(0, 6, "Gift", "9", "Gift 9", "100", "JPY", 0, "9", "Gift 9", "", "-", "-", true, 0, 0, false, false, true));
        ItemListAdapter adapter = new ItemListAdapter(app, 0, items, "iap_item_view", 0, true);
        ListView list = new ListView(app);

        View row = adapter.getView(0, null, list);
        assertEquals("5" + app.getString(StoreStringIds.rankSuffix), text(row, StoreViewIds.itemText));
        // The first row is passed back as the view to reuse; binding the featured item without a
        // rank must clear its text rather than keep the earlier rank.
        adapter.getView(1, row, list);

        assertEquals("", text(row, StoreViewIds.itemText));
    }
}
