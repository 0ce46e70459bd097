// Stand-in for the app-promotion banner service, which can't be had here: a plain labelled strip
// that loads nothing.
package unnamed;

import android.app.Activity;
import android.view.View;

public final class AppBanner implements Restartable {
	private final PlaceholderAdView view;

	public AppBanner(Activity activity, int version) {
		view = new PlaceholderAdView(activity, "App banner", 0xFFB71C1C);
	}

	public View getView() {
		return view;
	}

	// Nothing loads, so there is nothing to pause, resume or stop.
	public void pause() {
	}

	public void resume(Activity activity) {
	}

	@Override
	public void stop() {
	}
}
