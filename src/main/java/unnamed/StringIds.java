/*
 * String resource ids copied from R for each billing outcome the purchase flow reports: setup and
 * availability failures, developer and ownership errors, cancellation, restore and consume
 * results, a result status and a pending notice. Each is a resource id to resolve with getString,
 * not the text itself.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Messages of the purchase flow.
 */
public final class StringIds {
    public static final int setupFailed = R.string.setupFailed;
    public static final int billingUnavailable = R.string.billingUnavailable;
    public static final int itemUnavailable = R.string.itemUnavailable;
    public static final int developerError = R.string.developerError;
    public static final int alreadyOwned = R.string.alreadyOwned;
    public static final int itemNotOwned = R.string.itemNotOwned;
    public static final int userCancelled = R.string.userCancelled;
    public static final int restoreFailed = R.string.restoreFailed;
    public static final int consumingPurchase = R.string.consumingPurchase;
    public static final int consumeSucceeded = R.string.consumeSucceeded;
    public static final int consumeFailed = R.string.consumeFailed;
    public static final int resultStatus = R.string.resultStatus;
    public static final int pendingMessage = R.string.pendingMessage;
}
