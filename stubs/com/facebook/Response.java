// Stand-in for com.facebook.Response of the Facebook SDK (a sign-in service, not rebuilt): a
// stand-in Request's answer, a graph object or an error.
package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Only the graph object and error are kept; the SDK's Response also gives its request and
 * connection.
 */
public class Response {
	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(GraphObject graphObject, FacebookRequestError error) {
		this.graphObject = graphObject;
		this.error = error;
	}

	public final GraphObject getGraphObject() {
		return graphObject;
	}

	public final FacebookRequestError getError() {
		return error;
	}
}
