// Stand-in for the Tapjoy SDK's entry point (offers and virtual currency), which can't be had here:
// connect answers, no currency is ever earned, the balance is 0 and a spend never grants.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
	static final String CURRENCY = "Coins";

	/** Answers come later on the main thread, as the SDK's do. */
	static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public static void setDebugEnabled(boolean enabled) {
	}

	/** A connect with an SDK key succeeds; one without fails. */
	public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
		final boolean hasKey = sdkKey != null && sdkKey.length() > 0;
		post(() -> {
			if (hasKey) {
				listener.onConnectSuccess();
			} else {
				listener.onConnectFailure();
			}
		});
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static void setUserID(String userId) {
	}

	/** No currency is ever earned, so the listener is never called. */
	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
	}

	/** No video is ever played, so the listener is never called. */
	public static void setVideoListener(TJVideoListener listener) {
	}

	/** No Tapjoy view is ever opened, so the listener is never called. */
	public static void setTapjoyViewListener(TJViewListener listener) {
	}

	public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
		post(() -> listener.onGetCurrencyBalanceResponse(CURRENCY, 0));
	}

	public static void spendCurrency(final int amount, final TJSpendCurrencyListener listener) {
		post(() -> listener.onSpendCurrencyResponseFailure("Balance too low: " + amount + " " + CURRENCY + " needed, 0 held"));
	}
}
