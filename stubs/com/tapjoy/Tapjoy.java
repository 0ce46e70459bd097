// Stand-in for the Tapjoy SDK's entry point (offers and virtual currency), which can't be had here:
// connect answers, and the balance starts at 0. Currency is a payment, so none is earned unless a
// test's own call to earnCurrency says so; a spend takes what is held and is refused past it.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
	static final String CURRENCY = "Coins";
	/** Whether the last connect succeeded; placements need it. */
	static boolean connected;
	private static int balance;
	private static TJEarnedCurrencyListener earnedListener;

	/** Answers come later on the main thread, as the SDK's do. */
	static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	/**
	 * Ignored here, where the SDK turns its debug logging on or off.
	 */
	public static void setDebugEnabled(boolean enabled) {
	}

	/** A connect with an SDK key succeeds; one without fails. */
	public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
		// Any non-empty key counts as valid here, where the SDK checks the key with its servers
		// and can fail on a well-formed one.
		final boolean hasKey = sdkKey != null && sdkKey.length() > 0;
		post(() -> {
			connected = hasKey;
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

	/** Hears the currency that earnCurrency adds. */
	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
		earnedListener = listener;
	}

	/** Only tests call this: adds to the balance and tells the earned-currency listener. */
	public static void earnCurrency(final int amount) {
		balance += amount;
		final TJEarnedCurrencyListener listener = earnedListener;
		if (listener != null) {
			post(() -> listener.onEarnedCurrency(CURRENCY, amount));
		}
	}

	/** No video is ever played, so the listener is never called. */
	public static void setVideoListener(TJVideoListener listener) {
	}

	/** No Tapjoy view is ever opened, so the listener is never called. */
	public static void setTapjoyViewListener(TJViewListener listener) {
	}

	/**
	 * The SDK asks its servers for the balance; here the answer is the local count.
	 */
	public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
		post(() -> listener.onGetCurrencyBalanceResponse(CURRENCY, balance));
	}

	public static void spendCurrency(final int amount, final TJSpendCurrencyListener listener) {
		post(() -> {
			if (amount <= balance) {
				balance -= amount;
				listener.onSpendCurrencyResponse(CURRENCY, balance);
			} else {
				String error = "Balance too low: " + amount + " " + CURRENCY + " needed, " + balance + " held";
				TapjoyLog.e("Tapjoy", error);
				listener.onSpendCurrencyResponseFailure(error);
			}
		});
	}
}
