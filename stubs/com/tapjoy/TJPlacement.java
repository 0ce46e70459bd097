// Stand-in for the Tapjoy SDK's placement, which can't be had here: a request succeeds with no
// content, so content is never ready or shown.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
	private final String name;
	private final TJPlacementListener listener;

	public TJPlacement(Context context, String name, TJPlacementListener listener) {
		this.name = name;
		this.listener = listener;
	}

	public String getName() {
		return name;
	}

	public void requestContent() {
		Tapjoy.post(() -> listener.onRequestSuccess(this));
	}

	public boolean isContentAvailable() {
		return false;
	}

	/** There is never content to show. */
	public void showContent() {
	}
}
