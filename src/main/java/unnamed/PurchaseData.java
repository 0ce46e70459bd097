/*
 * Parses a purchase's JSON text into order, package, product, time, state, payload and token
 * fields, keeping the raw text, the item type and the signature passed alongside it. The signature
 * is stored as given and not checked here. toString prefixes the raw JSON with a fixed label.
 */
package unnamed;

import org.json.nemodigm.JSONException;
import org.json.nemodigm.JSONObject;

/**
 * Wrapper class that holds all the detailed information pertaining to a purchase.
 */
public final class PurchaseData
{
	// These fields match the field names in the raw JSON of a purchase
    String orderId;
    String packageName;
    public String productId;
    long purchaseTime;
    int purchaseState;
    String developerPayload;
    String token;
    String itemType;
    public String json;
    
	public String signature;
	
	public PurchaseData(String itemType, String json, String signature) throws JSONException
	{
		this.itemType = itemType;
		this.json = json;
		// Malformed JSON throws JSONException here, after itemType and json are set but before any
		// parsed field is.
		JSONObject object = new JSONObject(this.json);
		orderId = object.optString(orderIdKey == null ? (orderIdKey = new StringBuffer().append('o').append("rd").append('e').append("rI").append('d').toString()) : orderIdKey);
		packageName = object.optString(packageNameKey == null ? (packageNameKey = new StringBuffer().append("pa").append("ck").append("ag").append("eN").append('a').append('m').append('e').toString()) : packageNameKey);
		productId = object.optString(productIdKey == null ? (productIdKey = new StringBuffer().append("pr").append("od").append("uc").append('t').append('I').append('d').toString()) : productIdKey);
		// purchaseTime is read as a long and purchaseState as an int; the other parsed fields are
		// strings.
		purchaseTime = object.optLong(purchaseTimeKey == null ? (purchaseTimeKey = new StringBuffer().append("pu").append("rc").append('h').append('a').append('s').append("eT").append("im").append('e').toString()) : purchaseTimeKey);
		purchaseState = object.optInt(purchaseStateKey == null ? (purchaseStateKey = new StringBuffer().append("pu").append('r').append('c').append("ha").append("se").append('S').append("ta").append("te").toString()) : purchaseStateKey);
		developerPayload = object.optString(developerPayloadKey == null ? (developerPayloadKey = new StringBuffer().append("de").append('v').append('e').append('l').append("op").append('e').append("rP").append("ay").append("lo").append('a').append('d').toString()) : developerPayloadKey);
		String tokenKeyStr = tokenKey == null ? (tokenKey = new StringBuffer().append("to").append("ke").append('n').toString()) : tokenKey;
		// token is read under the key held in tokenKey; when that key is absent, optString falls
		// back to the value read under purchaseTokenKey, which is looked up every time either way.
		token = object.optString(tokenKeyStr, object.optString(purchaseTokenKey == null ? (purchaseTokenKey = new StringBuffer().append('p').append('u').append('r').append('c').append('h').append("as").append("eT").append('o').append('k').append("en").toString()) : purchaseTokenKey));
		this.signature = signature;
	}
	
	@Override
	public final String toString()
	{
		// The label is built on the first call and kept in purchaseInfoLabel, so later calls on
		// the same instance reuse it.
		return (purchaseInfoLabel == null ? (purchaseInfoLabel = new StringBuffer().append("Pu").append("rc").append('h').append('a').append("se").append("In").append('f').append('o').toString()) : purchaseInfoLabel) + json;
	}

	/**
	 * Key strings built during construction; they start null for every new instance, so each
	 * constructor builds them afresh.
	 */
	private String purchaseStateKey;
	private String orderIdKey;
	private String productIdKey;
	private String purchaseTimeKey;
	private String developerPayloadKey;
	private String purchaseTokenKey;
	private String tokenKey;
	private String purchaseInfoLabel;
	private String packageNameKey;
}
