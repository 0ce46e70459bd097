/*
 * Holds the state of one in-app billing purchase, restore or inventory listing run through an
 * IabHelper. The constructor creates the step callbacks, each tied back to this instance. They
 * read productId, consumable, service and products from here, report through listener or callback,
 * and finish activity. service and productId must be set before a setup callback runs, because the
 * later steps use them directly.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.LinkedHashMap;

import org.json.nemodigm.JSONArray;

public final class PurchaseFlow {
    public static PurchaseFlow instance;
    public Activity activity;

    public IabHelper service;

    public int mode;
    public String productId;
    public LinkedHashMap<String, ProductItem> products;

    public PurchaseCallback callback;
    public PurchaseCallback2 listener;
    /**
     * Set by PurchaseFlowVerifyCallback just before the purchase flow is launched.
     */
    int requestCode;
    String requestId;

    public String publicKey = "YOUR_BASE64_PUBLIC_KEY";
    OnConsumeFinishedListener resultCallback;
    OnInventoryLoadedListener purchaseCallback;
    OnInventoryLoadedListener restoreCallback;
    OnInventoryLoadedListener allItemsCallback;
    OnPurchaseFinishedListener errorCallback;
    /**
     * When true, the callbacks report an owned purchase without consuming it. When false, they
     * consume it first or right after buying.
     */
    boolean consumable;
    private JSONArray purchaseData;
    private JSONArray extras;
    private int flags;

    /**
     * The callbacks are built before initialize, so all of them refer to this instance.
     */
    public PurchaseFlow(Activity activity, int i, int flags, JSONArray d, JSONArray d1) {
        purchaseData = null;
        extras = null;
        consumable = false;
        purchaseCallback = new PurchaseFlowVerifyCallback(this);
        restoreCallback = new PurchaseFlowRestoreCallback(this);
        allItemsCallback = new PurchaseFlowAllItemsCallback(this);
        resultCallback = new PurchaseFlowResultCallback(this);
        errorCallback = new PurchaseFlowErrorCallback(this);
        initialize(activity, i, flags, d, d1);
    }

    /**
     * Can be called again to reuse the flow. consumable is recomputed only when q is non-null; for
     * example, slot 7 equal to 1 makes it true. With a null q, the earlier value stays.
     */
    public final void initialize(Activity activity, int mode, int flags, JSONArray q, JSONArray extras) {
        this.activity = activity;
        this.mode = mode;
        this.flags = flags;
        this.purchaseData = q;
        if (this.purchaseData != null) {
            consumable = purchaseData.optInt(7, 0) == 1;
        }
        this.extras = extras;
    }

    final void showToast(String s) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, s, 0).show();
    }

    /**
     * Sends a two-element array of the purchase data and its signature, together with the
     * resultStatus string and flags. Nothing is sent when no listener is set.
     */
    protected final void reportResult(String input, String signature) {
        JSONArray result = new JSONArray();
        result.put(input);
        result.put(signature);

        if (listener != null) {
            listener.onPurchaseResult(productId, activity.getResources().getString(StringIds.resultStatus), flags, result, purchaseData, extras);
        }
    }

    /**
     * The toast appears only for true, which GoogleInApp passes as a purchase starts; the callbacks pass false.
     */
    public final void showPendingMessage(boolean hasOpeningText) {
        if (hasOpeningText) {
            showToast(activity.getResources().getString(StringIds.pendingMessage));
        }
    }

    /**
     * Unlike reportResult, flags is not passed to the listener.
     */
    protected final void reportFailure(String errorCode, String msg) {
        if (listener != null) {
            PurchaseCallback2 resultListener = listener;
            int v = flags;
            resultListener.onPurchaseError(errorCode, msg, purchaseData, extras);
        }
    }
}
