// Stand-in for the DirectTap ad SDK's banner view, which can't be had here: a plain labelled strip
// that loads nothing.
package com.directtap;

import android.app.Activity;

import unnamed.PlaceholderAdView;

public final class DirectTapBanner extends PlaceholderAdView {
	DirectTapBanner(Activity activity) {
		super(activity, "DirectTap ad", 0xFF1B5E20);
	}
}
