// Stand-in for the in-app billing helper, the glue to the billing service, which is not rebuilt
// here. Setup succeeds, the inventory is empty, a purchase ends unpaid and nothing is consumed.
// Only a test's own call to reportNextPurchase makes it report a purchase, and that purchase is
// checked with RsaSignatureVerifier against the key this helper was given.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gardeto.android.util.IabException;

public final class IabHelper {
	/** The billing service's "billing unavailable" and "item not owned" codes. */
	static final int BILLING_UNAVAILABLE = 3, ITEM_NOT_OWNED = 8;
	/** The helper's own codes for bad purchase data and a signature that does not verify. */
	static final int BAD_RESPONSE = -1002, VERIFICATION_FAILED = -1003;

	private static String reportedJson, reportedSignature;

	private final String key;
	private boolean disposed;

	public IabHelper(Context context, String key) {
		this.key = key;
	}

	/** Tests only: the next purchase flow reports this purchase instead of ending unpaid. */
	static void reportNextPurchase(String json, String signature) {
		reportedJson = json;
		reportedSignature = signature;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		post(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
	}

	public void queryInventoryAsync(final OnInventoryLoadedListener listener) {
		post(() -> listener.onInventoryLoaded(new Inventory()));
	}

	/**
	 * The helper answers here at once, inside this call, with no check that setup finished; the
	 * library's helper starts the purchase screen and answers later, from handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnPurchaseFinishedListener listener, String payload) {
		String json = reportedJson, signature = reportedSignature;
		reportedJson = reportedSignature = null;
		if (json == null) {
			listener.onPurchaseFinished(new IabResult(BILLING_UNAVAILABLE, "Billing unavailable: " + sku + " was not paid for."), null);
		} else if (!verifies(json, signature)) {
			listener.onPurchaseFinished(new IabResult(VERIFICATION_FAILED, "Signature verification failed for " + sku + "."), null);
		} else {
			try {
				listener.onPurchaseFinished(new IabResult(0, "Success"), new PurchaseData("inapp", json, signature));
			} catch (Exception e) {
				listener.onPurchaseFinished(new IabResult(BAD_RESPONSE, "Bad purchase data: " + e.getMessage()), null);
			}
		}
	}

	/**
	 * Every consume fails as not owned, where the helper would ask the billing service to consume
	 * the purchase.
	 */
	public void consumeAsync(final PurchaseData purchase, final OnConsumeFinishedListener listener) {
		post(() -> listener.onConsumeFinished(purchase, new IabResult(ITEM_NOT_OWNED, "Item not owned: " + purchase.productId)));
	}

	public void consume(PurchaseData purchase) throws IabException {
		throw new IabException(ITEM_NOT_OWNED, "Item not owned: " + purchase.productId);
	}

	/** No purchase screen is ever started, so no activity result is this helper's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		disposed = true;
	}

	/** A key that is no RSA key verifies nothing. */
	private boolean verifies(String json, String signature) {
		try {
			return RsaSignatureVerifier.verifySignature(key, json, signature);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** Answers come later on the main thread, as the service's do; none after dispose. */
	private void post(final Runnable answer) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!disposed) {
				answer.run();
			}
		});
	}
}
