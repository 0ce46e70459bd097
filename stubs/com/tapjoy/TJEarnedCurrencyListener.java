// Stand-in for the Tapjoy SDK's TJEarnedCurrencyListener (Tapjoy SDK, which can't be had here).
package com.tapjoy;

public interface TJEarnedCurrencyListener {
	void onEarnedCurrency(String currencyName, int amount);
}
