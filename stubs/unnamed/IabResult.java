// Stand-in for the in-app billing helper's result (part of the billing glue that IabHelper stands
// in for): a response code, 0 for success, and its message.
package unnamed;

public final class IabResult {
	public final int response;
	public final String message;

	public IabResult(int response, String message) {
		this.response = response;
		// The helper's result also appends the response description to the message; this one keeps
		// it as given.
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}
}
