// Stand-in for com.facebook.SessionState of the Facebook SDK (a sign-in service, not rebuilt): the
// states the stand-in Session goes through and the code compares with.
package com.facebook;

/**
 * The SDK also has OPENING and CLOSED.
 */
public enum SessionState {
	CREATED,
	CREATED_TOKEN_LOADED,
	OPENED,
	OPENED_TOKEN_UPDATED,
	CLOSED_LOGIN_FAILED
}
