// Stand-in for com.facebook.FacebookOperationCanceledException of the Facebook SDK (a sign-in
// service, not rebuilt): a dialog the user cancelled.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
