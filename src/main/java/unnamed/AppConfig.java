/*
 * Supplies the fixed settings behind AppSettings as constants and returns them from the interface
 * methods, so no value changes at run time. The static getItemList builds the store catalog afresh
 * on each call from one private factory and ignores the context it is given.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The app's settings: Google Play (market code 0) with the licence check on and purchases available,
 * the backend, the ads and the three models' products.
 */
public final class AppConfig implements AppSettings {
    /**
     * The app's public key for the licence check and in-app billing, sent to the store as the
     * purchases' developer payload. A placeholder whose private half was never kept: no licence reply
     * and no purchase verifies against it.
     */
    public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA9t1eeZxPNg232gD72kMIL+9eNmU/9NNkNqZITw9MqqyL6v2h5J8Q+YkIu6goU1q8thEA37ziHJ0xPUjdydQy7ZpF00IdRczPJbnp0MXck22JldjjD1LtXDSL3RQkJO/wZTq+Ov7c8oeTAuL1Kh9iHPU31iSqcgduQIfJ3aAFIzpmArqQ8CuJUn6Tf3IbOoDILTTqpT8IKkoRE2/k0NhUvdn1SMD+1Fw5fkPS2KCbgW4ALhpxojugKOXYSTQhO54e8AafqqerfhNtLib19e0oisd0nLnwTg1lqEHY1IP/rQ8knOW/6UZ7eKKmiJa7rH44APq/SMDzU3gJMyzswUxcLwIDAQAB";
    /**
     * This is an alias of publicKey, so getLicenseKey and getDeveloperPayload return the same
     * string.
     */
    public static final String altPublicKey = publicKey;
    public static final String SERVER_URL = "http://127.0.0.1:18080/api";
    public static final String APP_CODE = "mydearbrother";
    public static final String APP_KEY = "mdb-app-key";

    public static final String adUnitId = "admob-unit-placeholder";
    /** The DirectTap key. */
    public static final String directTapKey = "directtap-key-placeholder";
    /**
     * This is an alias of directTapKey.
     */
    public static final String directTapId = directTapKey;
    /** 0: AdMob and DirectTap flip in the ad strip; otherwise AdMob alone. */
    public static final int adMode = 0;
    /**
     * This mirrors adMode, so the game screen uses the same ad choice.
     */
    public static final int gameAdMode = adMode;
    /** Whether the ad strip is shown. */
    public static final boolean showAds = true;
    public static final boolean adsEnabled = showAds;

    @Override
    public int getMarketCode() {
        return 0;
    }

    @Override
    public String getLicenseKey() {
        return altPublicKey;
    }

    @Override
    public boolean isLicenseCheckEnabled() {
        return true;
    }

    @Override
    public String getServerUrl() {
        return SERVER_URL;
    }

    @Override
    public String getAppCode() {
        return APP_CODE;
    }

    @Override
    public String getAppKey() {
        return APP_KEY;
    }

    @Override
    public boolean isPurchaseAvailable() {
        return true;
    }

    @Override
    public String getDeveloperPayload() {
        return publicKey;
    }

    /**
     * The models' products, index = model, each sold on its own: model 0's first 50 spots are free and
     * its product unlocks the rest, models 1 and 2 are locked until bought. A model is unlocked when
     * its product has been bought (the code also asks for a product "9", which this catalog does not
     * sell).
     */
    public static ArrayList<ProductItem> getItemList(Context context) {
        ArrayList<ProductItem> items = new ArrayList<ProductItem>();
        // Entry index equals model index, so getItem(context, 1) returns the "Voice 2" product.
        items.add(model("0", "0", "Voice 1", "120", "Unlocks all of voice 1"));
        items.add(model("1", "1", "Voice 2", "120", "Unlocks voice 2"));
        items.add(model("2", "2", "Voice 3", "120", "Unlocks voice 3"));
        return items;
    }

    public static ProductItem getItem(Context context, int index) {
        // A new list is built on each call. An index outside 0-2 throws IndexOutOfBoundsException.
        return getItemList(context).get(index);
    }

    /**
     * The store shows the label, the detail (the entry's image slot) and the price (the entry's url
     * slot).
     */
    private static ProductItem model(String id, String categories, String label, String price, String detail) {
        // The id fills both id slots and the label fills two slots. The price fills the price slot
        // and the display string, so "120" becomes "120 JPY". Every other number and flag is the
        // same for all models.
        return new ProductItem(0, 0, categories, id, label, price, "JPY", 0, id, label, "", price + " JPY", detail,
                false, 0, 0, false, false, true);
    }
}
