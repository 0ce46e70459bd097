/*
 * Outcome only: neither callback says which item or why it failed.
 */
package unnamed;

/**
 * Told how a purchase that the store screen started ended.
 */
public interface PurchaseListener {
    void onSuccess();

    void onFailure();
}
