// Stand-in for the DirectTap ad SDK, which can't be had here: a session that starts nothing and a
// builder of plain banners.
package com.directtap;

import android.app.Activity;

public final class DirectTap {
	public static final class Starter {
		public Starter(Activity activity, String key) {
		}

		public void start() {
		}
	}

	public static final class Banner {
		private final Activity activity;

		public Banner(Activity activity) {
			this.activity = activity;
		}

		public Banner setBannerPosition(int gravity) {
			return this;
		}

		public DirectTapBanner build() {
			return new DirectTapBanner(activity);
		}
	}
}
