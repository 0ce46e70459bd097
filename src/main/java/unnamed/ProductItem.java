/*
 * Holds one catalog product. It can be built from separate values, giving a single entry, or from
 * a positional JSON row with a list of entries. The labels, subtitles, keys, values, urls and
 * images arrays run in parallel, with one slot per entry and the same length. ProductCatalog reads
 * the flags and name to index the item. toJsonArray produces a compact display row.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public final class ProductItem {
    public String itemId;
    private int type;
    public int category;
    public String name;
    public String description;
    private String currency;
    public int priceType;
    public int quantity;
    public int rank;
    public boolean isFeatured;
    boolean isHidden;
    boolean isNew;
    boolean isPurchasable;
    boolean isSpecial;
    /**
     * Filled on the first toJsonArray call and reused afterwards.
     */
    private JSONArray cachedJson;
    public String[] labels;
    public String[] subtitles;
    private String[] keys;
    private String[] values;
    private String[] urls;
    public String[] images;
    private String cacheKey;

    /**
     * Each per-entry value is wrapped in a one-element array, so index 0 is the only entry.
     * isSpecial keeps its default of false.
     */
    public ProductItem(int type, int category, String name, String key, String description, String value, String currencyCode, int priceType, String itemId, String label, String subtitle, String url, String image, boolean isFeatured, int rank, int quantity, boolean hidden, boolean isNew, boolean isPurchasable) {
        this.type = type;
        this.category = category;
        this.name = name;
        this.description = description;
        currency = currencyCode;
        this.priceType = priceType;
        this.itemId = itemId;
        this.quantity = quantity;
        this.rank = rank;
        this.isFeatured = isFeatured;
        isHidden = hidden;
        this.isNew = isNew;
        this.isPurchasable = isPurchasable;
        labels = new String[1];
        labels[0] = label;
        subtitles = new String[1];
        subtitles[0] = subtitle;
        keys = new String[1];
        keys[0] = key;
        values = new String[1];
        values[0] = value;
        urls = new String[1];
        urls[0] = url;
        images = new String[1];
        images[0] = image;
        cacheKey = name + "-" + description;
    }

    /**
     * Row layout: id, type, category, name, description, currency and priceType at slots 0-6. Then
     * come quantity and rank, the flags featured, hidden, new, purchasable and special at slots
     * 9-13, and the entry list at slot 14. A flag is true only when its slot holds exactly 1.
     */
    public ProductItem(JSONArray data) {
        itemId = data.optString(0);
        type = data.optInt(1);
        category = data.optInt(2);
        name = data.optString(3);
        description = data.optString(4);
        currency = data.optString(5);
        priceType = data.optInt(6);
        quantity = data.optInt(7);
        rank = data.optInt(8);
        isFeatured = data.optInt(9) == 1;
        isHidden = data.optInt(10) == 1;
        isNew = data.optInt(11) == 1;
        isPurchasable = data.optInt(12) == 1;
        isSpecial = data.optInt(13) == 1;
        JSONArray entries = data.optJSONArray(14);
        // Slot 14 must hold an array, since its length is read directly.
        int len = entries.length();
        labels = new String[len];
        subtitles = new String[len];
        keys = new String[len];
        values = new String[len];
        urls = new String[len];
        images = new String[len];
        int i = 0;
        // Each entry row holds label, subtitle, key, value, url and image at positions 0-5.
        while (i < len) {
            JSONArray entry = entries.optJSONArray(i);
            labels[i] = entry.optString(0);
            subtitles[i] = entry.optString(1);
            keys[i] = entry.optString(2);
            values[i] = entry.optString(3);
            urls[i] = entry.optString(4);
            images[i] = entry.optString(5);
            i++;
        }
        // For example, the name "coin" and the description "pack" give "coin-pack".
        cacheKey = name + "-" + description;
    }

    /**
     * The row is built only on the first call, from that call's index. Later calls return the same
     * array whatever index they pass. The order is category, name, description, label, url and
     * priceType, then 1 or 0 for featured and then for purchasable. For example, a featured item
     * that can't be bought ends with 1, 0.
     */
    public final JSONArray toJsonArray(int index) {
        if (cachedJson == null) {
            cachedJson = new JSONArray();
            cachedJson.put(category);
            cachedJson.put(name);
            cachedJson.put(description);
            cachedJson.put(labels[index]);
            cachedJson.put(urls[index]);
            cachedJson.put(priceType);
            if (isFeatured) cachedJson.put(1); else cachedJson.put(0);
            if (isPurchasable) cachedJson.put(1); else cachedJson.put(0);
        }
        return cachedJson;
    }

    public final String getUrl(int i) {
        // An index at or past the end falls back to entry 0, so with 3 urls i=5 returns urls[0]. A
        // negative index is not redirected.
        return urls[i >= urls.length ? 0 : i];
    }

    /**
     * The entry's price value, with the same fallback to entry 0 as getUrl.
     */
    public final String getValue(int i) {
        return values[i >= values.length ? 0 : i];
    }
}
