/*
 * Receives a check's outcome: onSuccess from notifyResult, or onError with a message when the
 * timeout fires.
 */
package unnamed;

public interface StatusListener {
	void onSuccess();

	void onError(String message);
}
