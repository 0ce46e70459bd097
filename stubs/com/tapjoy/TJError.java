// Stand-in for the Tapjoy SDK's error of a failed placement request (Tapjoy SDK, which can't be
// had here); the stand-in's requests never fail.
package com.tapjoy;

public class TJError {
	public String message;
}
