// Stand-in for the AdMob banner view of Google's ads library, which can't be had here: a plain
// labelled strip that loads nothing.
package unnamed;

import android.app.Activity;

public final class AdMobBanner extends PlaceholderAdView {
	private String adUnitId;

	public AdMobBanner(Activity activity) {
		super(activity, "AdMob ad", 0xFF1A237E);
	}

	public void setAdSize(AdMobAdSize size) {
		setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdMobRequestBuilder.Request request) {
		label.setText("AdMob ad (" + adUnitId + ")");
	}
}
