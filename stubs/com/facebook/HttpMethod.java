// Stand-in for com.facebook.HttpMethod of the Facebook SDK (a sign-in service, not rebuilt).
package com.facebook;

/**
 * The SDK also has DELETE.
 */
public enum HttpMethod {
	GET,
	POST
}
