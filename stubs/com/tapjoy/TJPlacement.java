// Stand-in for the Tapjoy SDK's placement, which can't be had here: after a connect that succeeded
// a request succeeds with no content, so content is never ready or shown; without one it fails.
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
		Tapjoy.post(() -> {
			if (Tapjoy.connected) {
				listener.onRequestSuccess(this);
			} else {
				TJError error = new TJError();
				error.message = "Tapjoy is not connected.";
				listener.onRequestFailure(this, error);
			}
		});
	}

	/**
	 * The SDK answers true once requested content has loaded; this stub never has any.
	 */
	public boolean isContentAvailable() {
		return false;
	}

	/** There is never content to show. */
	public void showContent() {
	}
}
