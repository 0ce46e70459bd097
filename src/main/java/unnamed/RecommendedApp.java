/*
 * Parses one JSON array item into fields at construction using opt reads, so a short or malformed
 * item still builds; names and the store link are resolved on request.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

/**
 * One recommended app, an item of the "apps" JSON: [store id, icon URL, [name by locale code],
 * weight].
 */
public final class RecommendedApp {
    /** The app's id in the store (its package name on Google Play). */
    public final String storeId;
    public final String icon;
    private final JSONArray names;
    final int weight;

    public RecommendedApp(JSONArray item) {
        storeId = item.optString(0);
        icon = item.optString(1);
        names = item.optJSONArray(2) != null ? item.optJSONArray(2) : new JSONArray();
        weight = item.optInt(3, 0);
    }

    /**
     * The name for the locale code (LocaleResolver's), or the first name when there is none for it.
     */
    public String getName(int localeCode) {
        // Falls back twice, first to the first name, then to storeId; example: names ["A","B"]
        // give "B" for code 1 and "A" for code 7, and an empty array gives storeId.
        return names.optString(localeCode, names.optString(0, storeId));
    }

    /**
     * The app's page in the store of the market code: Google Play's for 0; for other markets the
     * backend's link, which leads on to that store.
     */
    public String buildUrl(int marketId) {
        if (marketId == 0) {
            return "market://details?id=" + storeId;
        }
        // Example: storeId x with market 2 gives SERVER_URL followed by ?a=x&m=2.
        return AppConfig.SERVER_URL + "?a=" + storeId + "&m=" + marketId;
    }
}
