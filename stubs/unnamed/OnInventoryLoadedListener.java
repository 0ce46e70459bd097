// Stand-in for the in-app billing helper's inventory query listener (part of the billing glue that
// IabHelper stands in for).
package unnamed;

public interface OnInventoryLoadedListener {
	void onInventoryLoaded(Inventory inventory);
}
