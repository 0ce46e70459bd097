/*
 * Parses a product's JSON text into string fields, keeping the raw text and item type; toString
 * returns the raw JSON unchanged.
 */
package unnamed;

import org.json.nemodigm.JSONException;
import org.json.nemodigm.JSONObject;

public final class ProductDetails
{
	// These fields match the field names in the raw JSON of a product
    String productId;
    String type;
    String price;
    String title;
    String description;
    String itemType;
    String json;

    public ProductDetails(String itemType, String json) throws JSONException
    {
	    this.itemType = itemType;
	    this.json = json;
	    // Malformed JSON makes this throw JSONException, so the constructor never returns a partly
	    // parsed object.
	    JSONObject object = new JSONObject(this.json);
	    // Each key string is assembled, stored in its private field, then looked up with
	    // optString.
	    productId = object.optString(productIdKey == null ? (productIdKey = new StringBuffer().append('p').append("ro").append('d').append('u').append('c').append("tI").append('d').toString()) : productIdKey);
	    type = object.optString(typeKey == null ? (typeKey = new StringBuffer().append('t').append('y').append('p').append('e').toString()) : typeKey);
	    price = object.optString(priceKey == null ? (priceKey = new StringBuffer().append('p').append('r').append('i').append('c').append('e').toString()) : priceKey);
	    title = object.optString(titleKey == null ? (titleKey = new StringBuffer().append("ti").append("tl").append('e').toString()) : titleKey);
	    description = object.optString(descriptionKey == null ? (descriptionKey = new StringBuffer().append("de").append('s').append('c').append("ri").append('p').append("ti").append("on").toString()) : descriptionKey);
    }
    
    @Override
    public final String toString()
    {
        return json;
    }

	/**
	 * Hold the key strings built in the constructor; they start null for each new instance.
	 */
	private String productIdKey;
	private String typeKey;
	private String priceKey;
	private String titleKey;
	private String descriptionKey;
}
