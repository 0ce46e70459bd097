// Stand-in for the Tapjoy SDK's TJViewListener (Tapjoy SDK, which can't be had here).
package com.tapjoy;

public interface TJViewListener {
	void onViewWillOpen(int viewType);

	void onViewDidOpen(int viewType);

	void onViewWillClose(int viewType);

	void onViewDidClose(int viewType);
}
