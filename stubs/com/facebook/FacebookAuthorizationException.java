// Stand-in for com.facebook.FacebookAuthorizationException of the Facebook SDK (a sign-in service,
// not rebuilt): a refused login; the stand-in Session never refuses.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
	public FacebookAuthorizationException(String message) {
		super(message);
	}
}
