/*
 * Coordinates in-app purchases for one of two app slots by launching purchase, resume and restore
 * activities and reporting outcomes to a PurchaseListener. It keeps four RecordStore files:
 * started, completed, server-pending and restored purchases. A purchase is saved as a
 * PurchaseRecord before its activity starts. The callback from createCallback clears that record
 * and logs history, and in mode 0 it stores an ExtendedRecord and sends it to the server, which
 * drops the record on success. Listeners and callbacks live in fields, so each new call replaces
 * the earlier one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import com.gardeto.android.purchase.DefaultInAppPurchaseActivity;
import com.gardeto.android.purchase.GoogleInApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;

import org.json.nemodigm.JSONArray;

public final class PurchaseManager {
	/**
	 * The array size limits getInstance to appId 0 or 1; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static PurchaseManager[] INSTANCES = new PurchaseManager[2];
	private String developerPayload;
	private int appCode;
	Context context;
	private PurchaseCallback2 callback;
	private PurchaseListener listener;
	private PurchaseCallback resultListener;
	/**
	 * Exceptions stay in memory for the instance's life, and the whole list is rewritten to
	 * storage on each new one.
	 */
	private ArrayList<Exception> errors = new ArrayList();
	private ArrayList<Exception> purchaseErrors = new ArrayList();
	private ArrayList<String> pendingTokens = new ArrayList();
	private Class defaultActivityClass, purchaseActivityClass;
	RecordStore purchaseRecords, historyRecords, extendedRecords, restoredRecords;
	ArrayList<String> purchaseLog = new ArrayList();
	static final String[] STORAGE_KEYS = { "mpef", "npef", "mpfrf", "npfrf" };

	/**
	 * Each file name is a prefix plus appCode, which keeps the two slots apart; all stores are
	 * loaded here so lookups work right after getInstance.
	 */
	private PurchaseManager(Context ctx, int appId) {
		this.context = ctx;
		this.appCode = appId;
		this.defaultActivityClass = DefaultInAppPurchaseActivity.class;
		this.purchaseRecords = new RecordStore(ctx, "mpsf1" + this.appCode, PurchaseRecord.class);
		this.purchaseRecords.loadRecords();
		this.historyRecords = new RecordStore(ctx, "nphf2" + this.appCode, HistoryRecord.class);
		this.historyRecords.loadRecords();
		this.extendedRecords = new RecordStore(ctx, "npsf2" + this.appCode, ExtendedRecord.class);
		this.extendedRecords.loadRecords();
		this.restoredRecords = new RecordStore(ctx, "mprsf1" + this.appCode, HistoryRecord.class);
		this.restoredRecords.loadRecords();
	}

	public static boolean isAvailable() {
		return true;
	}

	/**
	 * The Context of the first call for a slot is kept; later calls get the same instance whatever
	 * Context they pass.
	 */
	public static PurchaseManager getInstance(Context ctx, int appId) {
		if (INSTANCES[appId] == null) {
			INSTANCES[appId] = new PurchaseManager(ctx, appId);
		}
		return INSTANCES[appId];
	}

	/**
	 * Packs the purchase data into numbered extras; both arrays go through toString, so neither
	 * may be null, and the payload stays null until setDeveloperPayload runs.
	 */
	private Intent buildIntent(Activity act, String itemCode, String orderId, int flags, JSONArray catalogVersion, JSONArray itemsById, boolean latestVersion) {
		Intent intent = new Intent();
		intent.setClass(act, GoogleInApp.class);
		intent.putExtra("0", itemCode);
		intent.putExtra("3", orderId);
		intent.putExtra("5", flags);
		intent.putExtra("10", catalogVersion.toString());
		intent.putExtra("9", itemsById.toString());
		intent.putExtra("11", this.developerPayload);
		intent.putExtra("12", latestVersion);
		intent.putExtra("15", this.appCode);
		return intent;
	}

	/**
	 * Appends the exception and rewrites the stack traces of every recorded error, oldest first,
	 * to STORAGE_KEYS[1]; the lock keeps list changes and writes from interleaving.
	 */
	private void recordError(Exception err) {
		synchronized (this.errors) {
			this.errors.add(err);
			JSONArray errArr = new JSONArray();
			for (Exception e : this.errors) {
				StackTraceElement[] elements = e.getStackTrace();
				JSONArray trace = new JSONArray();
				for (int i = 0; i < elements.length; i++) {
					trace.put(elements[i].toString());
				}
				errArr.put(trace);
			}
			JsonStorage.writeJsonArray(this.context, errArr, STORAGE_KEYS[1]);
		}
	}

	/**
	 * Starts the restore activity in mode 2 with request code 2; results arrive through the
	 * PurchaseCallback kept for getResultListener, not through the return value.
	 */
	private synchronized boolean startRestoreFlow(Activity act, String restoreKey, PurchaseCallback cb) {
		try {
			this.resultListener = cb;
			Intent intent = new Intent();
			intent.setClass(act, GoogleInApp.class);
			intent.putExtra("0", restoreKey);
			intent.putExtra("5", 2);
			intent.putExtra("11", this.developerPayload);
			intent.addFlags(536870912);
			act.startActivityForResult(intent, 2);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * flags is both the mode extra and the request code; cb is stored so getCallback can hand it
	 * to whoever handles the activity result.
	 */
	private synchronized boolean startPurchaseFlow(Activity act, String itemCode, String orderId, int flags, PurchaseCallback2 cb, JSONArray catalogVersion, JSONArray itemsById, boolean latestVersion) {
		try {
			this.callback = cb;
			Intent intent = buildIntent(act, itemCode, orderId, flags, catalogVersion, itemsById, latestVersion);
			intent.addFlags(536870912);
			act.startActivityForResult(intent, flags);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			recordPurchaseError(e);
		}
		return false;
	}

	private synchronized boolean resumePurchase(Activity act, String itemCode, String orderId, PurchaseCallback2 cb) {
		try {
			PurchaseRecord rec = null;
			// orderId may hold several comma-separated ids, and the first with a stored record
			// wins; for "a,b", b is used only when a has none.
			StringTokenizer st = new StringTokenizer(orderId, ",");
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				rec = (PurchaseRecord) this.purchaseRecords.findByKey(token);
				if (rec != null) {
					break;
				}
			}
			if (rec == null) {
				return false;
			}
			String recordProductId = rec.getProductId();
			JSONArray catalogVersion = rec.getKey();
			JSONArray itemsById = rec.getExtra();
			this.callback = cb;
			// purchaseItem filed orderId, rcData and skuList as productId, key and extra, so the
			// same extras as the first attempt are refilled, now in mode 3.
			Intent intent = buildIntent(act, itemCode, recordProductId, 3, catalogVersion, itemsById, false);
			intent.addFlags(536870912);
			act.startActivityForResult(intent, 3);
			return true;
		} catch (Exception e) {
			recordPurchaseError(e);
		}
		return false;
	}

	/**
	 * Returns true only when the server status code is 100; an exception goes to recordError and
	 * gives false.
	 */
	private boolean sendPurchaseRequest(Context ctx, String itemCode, String orderId, boolean latestVersion, int flags, JSONArray catalogVersion, JSONArray itemsById, JSONArray requestData) {
		Resources res = this.context.getResources();
		int toastId = StoreStringIds.purchaseProgressMessage;
		String msg = res.getString(toastId);
		int duration = 0;
		Toast.makeText(this.context, msg, duration).show();
		boolean isSuccess = false;
		try {
			ServerClient serverClient = ServerClient.getInstance(0, ctx, AccountStore.getInstance(this.context));
			JSONArray serverResponse = serverClient.requestDeviceInfo(catalogVersion);
			SyncCallback callback = new SyncCallback() {
				@Override
				public final void onSuccess(JSONArray array) {
					// The server accepted the purchase, so the ExtendedRecord keyed by itemsById
					// is dropped and the file rewritten.
					extendedRecords.removeMatching(itemsById);
					extendedRecords.save();
					PurchaseListener listener = getListener();
					if (listener != null)
						listener.onSuccess();
				}

				@Override
				public final void onFailure(JSONArray array) {
					int statusCode = ServerClient.getStatusCode(array);
					int errorCode = -1;
					Resources res;
					String msg;
					// An error code in element 2 wins over the status code; if element 2 can't be
					// read as an int, the code stays -1.
					if (array.length() > 2) {
						try {
							errorCode = array.getInt(2);
						} catch (Exception ignored) {
						}
					} else {
						errorCode = statusCode;
					}
					// Codes 409 and 405 keep the ExtendedRecord so restoreOrPurchase can resend
					// it; any other code, such as -1, deletes it.
					if ((errorCode == 409) || (errorCode == 405)) {
						res = PurchaseManager.this.context.getResources();
						msg = res.getString(StoreStringIds.purchaseConflictMessage) + ":" + errorCode;
					} else {
						extendedRecords.removeMatching(itemsById);
						extendedRecords.save();
						res = PurchaseManager.this.context.getResources();
						msg = res.getString(StoreStringIds.purchaseFailedMessage) + ":" + errorCode;
					}
					PurchaseListener listener = getListener();
					if (listener != null)
						listener.onFailure();
				}
			};
			serverClient.dispatchResponse(serverResponse, callback, false, false);
			int statusCode = ServerClient.getStatusCode(serverResponse);
			if (statusCode == 100) {
				isSuccess = true;
			}
		} catch (Exception e) {
			recordError(e);
		}
		return isSuccess;
	}

	/**
	 * On success, a HistoryRecord is added to restoredRecords in memory only, so a later save is
	 * needed; itemCode must be a key of products.
	 */
	private boolean sendRestoreRequest(Context ctx, LinkedHashMap<String, ProductItem> products, String itemCode, JSONArray version) {
		boolean isSuccess = false;
		try {
			ServerClient serverClient = ServerClient.getInstance(0, ctx, AccountStore.getInstance(this.context));
			JSONArray serverResponse = serverClient.requestDeviceData(version);
			SyncCallback callback = new SyncCallback() {
				@Override
				public final void onSuccess(JSONArray array) {
					ProductItem product = products.get(itemCode);
					JSONArray versionObj = product.toJsonArray(0);
					HistoryRecord record = new HistoryRecord(itemCode, version, versionObj);
					restoredRecords.addRecord(record);
				}

				@Override
				public final void onFailure(JSONArray array) {
				}
			};
			serverClient.dispatchResponse(serverResponse, callback, false, false);
			int statusCode = ServerClient.getStatusCode(serverResponse);
			if (statusCode == 100) {
				isSuccess = true;
			}
		} catch (Exception e) {
			recordError(e);
		}
		return isSuccess;
	}

	/**
	 * mode 0 stores and sends an ExtendedRecord, modes 2 and 3 report success at once, and other
	 * values only update local records.
	 */
	private PurchaseCallback2 createCallback(Context ctx, int mode) {
		return new PurchaseCallback2() {
			@Override
			public final void onPurchaseResult(String itemCode, String orderId, int flags, JSONArray catalogVersion, JSONArray itemsById, JSONArray requestData) {
				purchaseRecords.removeMatching(itemsById);
				purchaseRecords.save();
				HistoryRecord historyRecord = new HistoryRecord(itemCode, catalogVersion, itemsById);
				historyRecords.addRecord(historyRecord);
				// Only the four most recent history entries are written, newest first
				RecordStore history = historyRecords;
				synchronized (history.records) {
					JSONArray recent = new JSONArray();
					int size = history.records.size();
					// With six history records, indices 5, 4, 3 and 2 are written; since the file
					// is overwritten, the next loadRecords sees at most four entries.
					int count = Math.min(size, 4);
					for (int n = 0; n < count; n++) {
						recent.put(history.records.get(size - 1 - n).toJsonArray());
					}
					JsonStorage.writeJsonArray(history.context, recent, history.fileName);
				}
				// When element 7 of itemsById (default 0) equals 1, the purchase is also filed as
				// restorable, where hasRestorable can find it.
				int responseCode = itemsById.optInt(7, 0);
				if (responseCode == 1) {
					restoredRecords.addRecord(historyRecord);
					restoredRecords.save();
				}
				switch (mode) {
					case 0:
						// The record is saved before the server call, with extra=catalogVersion,
						// key=itemsById and detail=requestData, so a failed or interrupted request
						// can be resent by restoreOrPurchase.
						ExtendedRecord extendedRecord = new ExtendedRecord(itemCode, flags, catalogVersion, itemsById, requestData);
						extendedRecords.addRecord(extendedRecord);
						extendedRecords.save();
						sendPurchaseRequest(ctx, itemCode, orderId, false, flags, catalogVersion, itemsById, requestData);
						break;
					case 2:
					case 3:
						PurchaseListener listener = getListener();
						if (listener != null)
							listener.onSuccess();
						break;
					default:
						break;
				}
			}

			@Override
			public final void onPurchaseError(String itemCode, String orderId, JSONArray idsToReset, JSONArray versionList) {
				purchaseRecords.removeMatching(idsToReset);
				purchaseRecords.save();
				StringBuilder sb = new StringBuilder(String.valueOf(itemCode));
				// For itemCode "p" and orderId "o", the line starts "p|o|null|", then both arrays'
				// JSON text; the third field is always the text null.
				String line = sb + "|" + orderId + "|" + null + "|" + idsToReset + "|" + versionList;
				synchronized (purchaseLog) {
					purchaseLog.add(line);
					JSONArray logJson = new JSONArray();
					for (String entry : purchaseLog) {
						logJson.put(entry);
					}
					JsonStorage.writeJsonArray(context, logJson, STORAGE_KEYS[2]);
				}
				PurchaseListener listener = getListener();
				if (listener != null)
					listener.onFailure();
			}
		};
	}

	/**
	 * Works like recordError but keeps its own list and writes to STORAGE_KEYS[0].
	 */
	private void recordPurchaseError(Exception err) {
		synchronized (this.purchaseErrors) {
			this.purchaseErrors.add(err);
			JSONArray errArr = new JSONArray();
			for (Exception e : this.purchaseErrors) {
				StackTraceElement[] elements = e.getStackTrace();
				JSONArray trace = new JSONArray();
				for (int i = 0; i < elements.length; i++) {
					trace.put(elements[i].toString());
				}
				errArr.put(trace);
			}
			JsonStorage.writeJsonArray(this.context, errArr, STORAGE_KEYS[0]);
		}
	}

	public final void release(Context ctx) {
		if (this.listener != null) {
			this.listener.onSuccess();
		}
		ServerClient serverClient = ServerClient.getInstance(0, ctx, AccountStore.getInstance(this.context));
		serverClient.requestStatistics(null, -1, -1);
	}

	public final void setPurchaseActivityClass(Class<?> cls) {
		this.purchaseActivityClass = cls;
	}

	/**
	 * The record is saved before launch so an interrupted flow can still be found; flags becomes
	 * the callback mode and the stored flags, while rcId becomes the request code.
	 */
	public final boolean purchaseItem(Activity act, String itemCode, int flags, String orderId, int rcId, JSONArray rcData, JSONArray skuList, boolean versionOnly) {
		PurchaseRecord purchaseRecord = new PurchaseRecord(orderId, rcData, skuList, flags);
		this.purchaseRecords.addRecord(purchaseRecord);
		this.purchaseRecords.save();
		PurchaseCallback2 cb = createCallback(act, flags);
		return startPurchaseFlow(act, itemCode, orderId, rcId, cb, rcData, skuList, versionOnly);
	}

	/**
	 * Runs the mode 3 result path with no activity: the String becomes the item code, the int the
	 * flags and the arrays itemsById and requestData, with ["8","9"] as catalogVersion.
	 */
	public final boolean sendStatus(Activity act, String rcData, int skuList, JSONArray versionOnly, JSONArray flags) {
		PurchaseCallback2 cb = createCallback(act, 3);
		JSONArray rawData = new JSONArray();
		rawData.put("8");
		rawData.put("9");
		cb.onPurchaseResult(rcData, "", skuList, rawData, versionOnly, flags);
		return true;
	}

	public final boolean restoreOrPurchase(Activity act, String itemCode, String orderId, PurchaseListener purchaseListener) {
		boolean isSuccess = false;
		this.listener = purchaseListener;
		// The whole orderId is matched here, while resumePurchase splits it on commas.
		ExtendedRecord extendedRecord = (ExtendedRecord) this.extendedRecords.findByKey(orderId);
		if (extendedRecord != null) {
			String itemCodeInRecord = extendedRecord.getProductId();
			int storedFlags = extendedRecord.getFlags();
			JSONArray storedExtra = extendedRecord.getExtra();
			JSONArray storedKey = extendedRecord.getKey();
			JSONArray storedDetail = extendedRecord.getDetail();
			isSuccess = sendPurchaseRequest(act, itemCodeInRecord, "", true, storedFlags, storedExtra, storedKey, storedDetail);
		} else {
			PurchaseCallback2 callback = createCallback(act, 0);
			// With no server-pending record, the purchase activity reopens from the saved
			// PurchaseRecord in mode 0; this returns false when none matches.
			isSuccess = resumePurchase(act, itemCode, orderId, callback);
		}
		return isSuccess;
	}

	/**
	 * Opens the default purchase activity without waiting for a result; extra "9" is set only when
	 * rcData is not null.
	 */
	public final boolean launchPurchaseUi(Activity act, String itemCode, String orderId, JSONArray rcData, PurchaseListener purchaseListener) {
		try {
			this.listener = purchaseListener;
			Intent intent = new Intent();
			intent.setClass(act, this.defaultActivityClass);
			intent.putExtra("0", itemCode);
			intent.putExtra("3", orderId);
			intent.putExtra("5", 0);
			intent.putExtra("6", true);
			intent.putExtra("11", this.developerPayload);
			if (rcData != null) {
				intent.putExtra("9", rcData.toString());
			}
			intent.putExtra("15", this.appCode);
			act.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * True when any comma-separated id matches element 1 of a key in the server-pending or started
	 * stores; an empty string has no tokens and gives false.
	 */
	public final boolean hasPendingPurchase(String orderId) {
		StringTokenizer st = new StringTokenizer(orderId, ",");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (this.extendedRecords.hasKey(token) || this.purchaseRecords.hasKey(token)) {
				return true;
			}
		}
		return false;
	}

	public final PurchaseListener getListener() {
		return this.listener;
	}

	public final void restorePurchases(Activity act, String orderId, RestoreListener restoreListener) {
		ProductCatalog catalog = ProductCatalog.getInstance(act);
		LinkedHashMap<String, ProductItem> products = catalog.getItemsById();
		int size = 10;
		// More than 10 catalog items only shows a notice; the restore still runs.
		if (products.size() > size) {
			Resources res = this.context.getResources();
			int toastId = StoreStringIds.restoreLimitMessage;
			String msg2 = res.getString(toastId);
			int duration = 0;
			Toast.makeText(this.context, msg2, duration).show();
		}
		PurchaseCallback callback = new PurchaseCallback() {
			private final int mode = 2;

			@Override
			public final void onItemReceived(String itemCode, JSONArray version) {
				switch (mode) {
					case 0:
						sendRestoreRequest(act, products, itemCode, version);
						break;
					case 2:
						// itemCode must be present in the catalog map, or product is null.
						ProductItem product = products.get(itemCode);
						JSONArray versionObj = product.toJsonArray(0);
						HistoryRecord record = new HistoryRecord(itemCode, version, versionObj);
						restoredRecords.addRecord(record);
						break;
					default:
						break;
				}
			}

			@Override
			public final void onFinished(boolean success) {
				// Received items reach disk only after a successful restore; the listener is told
				// in both cases.
				if (success) {
					restoredRecords.save();
				}
				restoreListener.onComplete();
			}
		};
		startRestoreFlow(act, orderId, callback);
	}

	public final boolean hasRestorable(String orderId) {
		StringTokenizer st = new StringTokenizer(orderId, ",");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			boolean exists = this.restoredRecords.hasKey(token);
			if (exists) {
				return true;
			}
		}
		return false;
	}

	public final PurchaseCallback getResultListener() {
		return this.resultListener;
	}

	public final PurchaseCallback2 getCallback() {
		return this.callback;
	}

	public final void setDeveloperPayload(String newPayload) {
		this.developerPayload = newPayload;
	}

	public final Class<?> getPurchaseActivityClass() {
		// Falls back to StoreListView when no class has been set.
		Class<?> target = this.purchaseActivityClass == null ? StoreListView.class : this.purchaseActivityClass;
		return target;
	}
}
