// Stand-in for the AdMob ad request builder of Google's ads library, which can't be had here: builds
// an empty request.
package unnamed;

public final class AdMobRequestBuilder {
	public static final class Request {
	}

	public Request build() {
		return new Request();
	}
}
