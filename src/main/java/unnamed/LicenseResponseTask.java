/*
 * Processes one reply from the license server and turns it into exactly one listener outcome. If
 * the checker's listener is still among the owner's active requests, run clears the timeout. For
 * codes 0 to 2 it checks the signature over the signed data, then parses the signed fields and
 * compares them with the values the listener expects. The reply code then selects handleResponse
 * with a state, reportFailure, or reportError. After that the owner and listener are passed to
 * completeRequest. A reply whose listener is no longer active produces no call at all.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.android.vending.licensing.LicenseCheckerCallback;

import java.security.PublicKey;
import java.security.Signature;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Checks one license server reply and turns it into a call on the listener, then always calls the
 * checker's completeRequest unless an exception escapes.
 */
final class LicenseResponseTask implements Runnable {

    private final int responseCode;
    private final String signedData;

	final TimeoutCallback checker;

	private final String signature;

	LicenseResponseTask(final TimeoutCallback checker, final int responseCode, final String signedData, final String signature) {
	    this.checker = checker;
		this.responseCode = responseCode;
		this.signedData = signedData;
		this.signature = signature;
	}

	@Override
	public final void run() {

		// If the listener has left activeRequests, nothing runs, not even completeRequest.
		if (this.checker.owner.activeRequests.contains(this.checker.listener)) {

			// The timeout is cleared before any check, so it is cleared whichever outcome follows.
			this.checker.clearTimeout();
			LicenseResultHandler callback = this.checker.listener;
	    	
			PublicKey publicKey = this.checker.owner.publicKey;
			int responseCode = this.responseCode;
			String signedData = this.signedData;
			String signature = this.signature;
			
			Log.e("verify", "publicKey:" + publicKey + " responseCode:" + responseCode + " signedData:" + signedData + " signature:" + signature);
			
			LicenseResponse response = null;
			
			// Two labels route the outcome. Breaking out of handled skips the shared reportError.
			// Breaking out of invalid, or a code that matches no case, falls through to
			// reportError. Both paths then reach completeRequest.
			handled: {
				
				// responses that fail validation end up in reportError()
				invalid: {
					
		            // Only these three codes carry a signed payload that is verified and parsed.
		            // Every other code goes straight to the switch with response still null.
		            if ((responseCode == 0) || (responseCode == 1) || (responseCode == 2)) {
		            	
		                try {
		                	
		                	// The algorithm name is assembled once and stored on the callback, so
		                	// later replies reuse the stored string.
		                	if (callback.signatureAlgorithm == null) callback.signatureAlgorithm = new StringBuffer().append("SH").append("A").append("1w").append("it").append("h").append("R").append("SA").toString();
		                	
		                    Signature sig = Signature.getInstance(callback.signatureAlgorithm);
		                    
		                    sig.initVerify(publicKey);
		                    
		                    // getBytes() encodes with the platform default charset, and those
		                    // bytes are what the signature is checked against.
		                    sig.update(signedData.getBytes());
		                    
		                    // A bad signature reports an error and leaves through handled, which
		                    // skips the switch. completeRequest still runs afterwards.
		                    if (!sig.verify(Base64Decoder.decode(signature))) {
		                    	
		                        callback.reportError();
		                        
		                        break handled;
		                        
		                    }
		                    
		                } catch (Exception e) {
		                	
		                    // Any other failure during verification propagates out of run, so the
		                    // completeRequest call is not reached.
		                    throw new RuntimeException(e);
		                    
		                }
		                
			            try {
		                	
		                    // The splitter cuts at every ':'. The first piece is the field list,
		                    // the second becomes extra, and any further pieces are ignored. For
		                    // example, "0|1|pkg|dev|uid|123:x" gives "0|1|pkg|dev|uid|123" and
		                    // extra "x".
		                    TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
		                    
		                    splitter.setString(signedData);
		                    
		                    Iterator<String> it = splitter.iterator();
		                    
		                    if (it.hasNext()) {
		                    	
		                        String responseData = it.next();
		                        String extra = "";
		                        
		                        if (it.hasNext()) {
		                        	
		                            extra = it.next();
		                            
		                        }
		                        
		                        // TextUtils.split takes a regular expression, and a bare | would
		                        // mean alternation, so it is quoted. The example yields code 0,
		                        // retry count 1, package "pkg", device "dev", user "uid" and
		                        // timestamp 123. More than six fields pass, and the extra fields
		                        // are ignored.
		                        String[] fields = TextUtils.split(responseData, Pattern.quote("|"));
		                        
		                        if (fields.length < 6) {
		                        	
		                        	if (LicenseResponse.wrongFieldCountMessage == null) LicenseResponse.wrongFieldCountMessage = new StringBuffer().append("Wr").append("on").append("g").append(" ").append("nu").append("m").append("be").append("r ").append("o").append("f").append(" f").append("ie").append("l").append("d").append("s.").toString();
		                        	
		                            throw new IllegalArgumentException(LicenseResponse.wrongFieldCountMessage);
		                            
		                        }
		                        
		                        response = new LicenseResponse();
		                        
		                        response.extra = extra;
		                        
		                        // NumberFormatException from parseInt and parseLong is an
		                        // IllegalArgumentException, so a non-numeric code, retry count or
		                        // timestamp is also caught and ends in reportError.
		                        response.responseCode = Integer.parseInt(fields[0]);
		                        
		                        response.retryCount = Integer.parseInt(fields[1]);
		                        
		                        response.packageName = fields[2];
		                        
		                        response.deviceId = fields[3];
		                        
		                        response.userId = fields[4];
		                        
		                        response.timestamp = Long.parseLong(fields[5]);
		                        
		                    } else {
		                    	
		                    	if (LicenseResponse.blankResponseMessage == null) LicenseResponse.blankResponseMessage = new StringBuffer().append("B").append("la").append("nk").append(" ").append("re").append("sp").append("o").append("ns").append("e").append(".").toString();
		                    	
		                        throw new IllegalArgumentException(LicenseResponse.blankResponseMessage);
		                        
		                    }
		                    
			            } catch (IllegalArgumentException e) {
			                	
		                    break invalid;
		                    
		                }
			            
		                // The signed code must equal the outer code. Retry count, package name and
		                // device id must equal the callback's values, and the user id must not be
		                // empty. A mismatch in any of them reports an error.
		                if ((response.responseCode != responseCode) || (response.retryCount != callback.retryCount)
		                        || (!response.packageName.equals(callback.packageName)) || (!response.deviceId.equals(callback.deviceId)) || (TextUtils.isEmpty(response.userId))) {
		                    
		                    break invalid;
		                    
		                }
		                
		            }
		            
			    	// Codes 0 and 2 pass the checker's current state, and 1 passes stateZero.
			    	// Codes 4, 5 and 257 pass stateTwo with a null response, because parsing only
			    	// ran for 0 to 2. Codes 3, 258 and 259 call reportFailure, and any other code
			    	// falls to reportError.
			    	switch (responseCode) {
			    		
			    	    case 0:
			    	    case 2:
			    	        callback.handleResponse(callback.checker.getState(), response);
			    	        break handled;
			    	    case 1:
			    	        callback.handleResponse(StateFlags.stateZero, response);
			    	        break handled;
			    	    case 3:
			    	    	LicenseCheckerCallback.ApplicationErrorCode error = LicenseCheckerCallback.ApplicationErrorCode.NOT_MARKET_MANAGED;
			    	        callback.reportFailure();
			    	        break handled;
			    	    case 4:
			    	    case 5:
			    	    case 257:
			    	        callback.handleResponse(StateFlags.stateTwo, response);
			    	        break handled;
			    	    case 258:
			    	    	LicenseCheckerCallback.ApplicationErrorCode error2 = LicenseCheckerCallback.ApplicationErrorCode.INVALID_PACKAGE_NAME;
			    	        callback.reportFailure();
			    	        break handled;
			    	    case 259:
			    	    	LicenseCheckerCallback.ApplicationErrorCode error3 = LicenseCheckerCallback.ApplicationErrorCode.NON_MATCHING_UID;
			    	        callback.reportFailure();
			    	        break handled;
			    	    default:
			    	        break;
			    	        
					}
					
				}
				
				callback.reportError();
				
			}
			
			LicenseChecker2.completeRequest(this.checker.owner, this.checker.listener);
			
		}
		
	}

}
