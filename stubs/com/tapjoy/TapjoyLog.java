// Stand-in for the Tapjoy SDK's log (Tapjoy SDK, which can't be had here): writes to the Android
// log.
package com.tapjoy;

import android.util.Log;

public final class TapjoyLog {
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
