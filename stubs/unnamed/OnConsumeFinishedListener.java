// Stand-in for the in-app billing helper's consume listener (part of the billing glue that
// IabHelper stands in for).
package unnamed;

public interface OnConsumeFinishedListener {
	void onConsumeFinished(PurchaseData purchase, IabResult result);
}
