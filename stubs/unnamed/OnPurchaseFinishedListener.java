// Stand-in for the in-app billing helper's purchase flow listener (part of the billing glue that
// IabHelper stands in for).
package unnamed;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(IabResult result, PurchaseData purchase);
}
