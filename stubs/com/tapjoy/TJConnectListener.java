// Stand-in for the Tapjoy SDK's TJConnectListener (Tapjoy SDK, which can't be had here).
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
