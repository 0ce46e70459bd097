// Stand-in for the Metaps SDK's entry point (install reports for rewards), which can't be had
// here: it keeps what initialize is given, and an install report finds no install to report.
package net.metaps.sdk;

import android.app.Activity;

public final class Factory {
	private static Receiver receiver;

	public static void initialize(Activity activity, Receiver receiver, String applicationId, int mode) {
		Factory.receiver = receiver;
	}

	public static void runInstallReport() {
		if (receiver == null) {
			throw new IllegalStateException("Factory.initialize has not been called");
		}
	}
}
