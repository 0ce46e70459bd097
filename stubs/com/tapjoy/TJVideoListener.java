// Stand-in for the Tapjoy SDK's TJVideoListener (Tapjoy SDK, which can't be had here).
package com.tapjoy;

public interface TJVideoListener {
	void onVideoStart();

	void onVideoError(int errorCode);

	void onVideoComplete();
}
