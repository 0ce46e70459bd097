// Stand-in for the in-app billing helper's setup listener (part of the billing glue that
// IabHelper stands in for).
package unnamed;

public interface OnIabSetupFinishedListener {
	void onIabSetupFinished(IabResult result);
}
