// Stand-in for com.facebook.model.GraphUser of the Facebook SDK (a sign-in service, not rebuilt):
// the user properties the code reads.
package com.facebook.model;

/**
 * The SDK's GraphUser also has setters and more getters, such as getBirthday and getLink.
 */
public interface GraphUser extends GraphObject {
	String getId();

	String getName();

	String getFirstName();

	String getLastName();
}
