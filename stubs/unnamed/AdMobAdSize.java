// Stand-in for the AdMob ad size of Google's ads library, which can't be had here: the banner size
// in dp.
package unnamed;

public final class AdMobAdSize {
	public static final AdMobAdSize BANNER_SIZE = new AdMobAdSize(320, 50);

	public final int width;
	public final int height;

	private AdMobAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
