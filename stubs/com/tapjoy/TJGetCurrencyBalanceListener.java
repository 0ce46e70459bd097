// Stand-in for the Tapjoy SDK's TJGetCurrencyBalanceListener (Tapjoy SDK, which can't be had here).
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {
	void onGetCurrencyBalanceResponse(String currencyName, int balance);

	void onGetCurrencyBalanceResponseFailure(String error);
}
