/*
 * Reports a timeout error for a CheckerBase unless notifyResult has already cleared its handler.
 */
package unnamed;

final class TimeoutRunnable implements Runnable {
	final CheckerBase owner;

	TimeoutRunnable(CheckerBase checkerBase) {
		owner = checkerBase;
	}

	@Override
	public final void run() {
		if (owner.handler != null) {
			// The listener must be set before start, or this call fails on null.
			owner.listener.onError("TimeOut Error");
		}
	}
}
