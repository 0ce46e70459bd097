/*
 * String resource ids copied from R for the store: empty-list, quantity and rank notices, a saved
 * notice, several purchase error and progress texts, a restore limit notice and a rank suffix.
 * Each is an int to resolve with getString, not the text itself.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Messages of the store and purchase screens.
 */
public final class StoreStringIds {
    public static final int noItemsMessage = R.string.noItemsMessage;
    public static final int quantityRequiredMessage = R.string.quantityRequiredMessage;
    public static final int rankRequiredMessage = R.string.rankRequiredMessage;
    public static final int rankRequiredDetail = R.string.rankRequiredDetail;
    public static final int savedMessage = R.string.savedMessage;
    public static final int purchaseErrorMessage = R.string.purchaseErrorMessage;
    public static final int purchaseUnavailableMessage = R.string.purchaseUnavailableMessage;
    public static final int purchaseProgressMessage = R.string.purchaseProgressMessage;
    public static final int purchaseConflictMessage = R.string.purchaseConflictMessage;
    public static final int purchaseFailedMessage = R.string.purchaseFailedMessage;
    public static final int restoreLimitMessage = R.string.restoreLimitMessage;
    public static final int rankSuffix = R.string.rankSuffix;
}
