// Stand-in for the Tapjoy SDK's error of a failed placement request (Tapjoy SDK, which can't be
// had here); the stand-in's requests fail without a connect.
package com.tapjoy;

public class TJError {
	public String message;
}
