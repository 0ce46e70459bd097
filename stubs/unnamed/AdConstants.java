// Stand-in for a constant of Google's ads library, which can't be had here: the name that
// com.google.ads.AdRequest keeps.
package unnamed;

public final class AdConstants {
	public static final String REQUEST_STRING = "AdRequest";
}
