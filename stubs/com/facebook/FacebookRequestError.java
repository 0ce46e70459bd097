// Stand-in for com.facebook.FacebookRequestError of the Facebook SDK (a sign-in service, not
// rebuilt): the error a stand-in Request answers with.
package com.facebook;

/**
 * Carries only a message; the SDK's error also carries error codes and a category.
 */
public class FacebookRequestError {
	private final String errorMessage;

	FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
