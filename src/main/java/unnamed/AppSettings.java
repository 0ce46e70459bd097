/*
 * A read-only set of getters for market, licence, backend, purchase and payload settings.
 * AppConfig answers them with constants.
 */
package unnamed;

/**
 * The app's settings that the intro screen reads.
 */
public interface AppSettings {
    int getMarketCode();

    String getLicenseKey();

    boolean isLicenseCheckEnabled();

    String getServerUrl();

    String getAppCode();

    String getAppKey();

    boolean isPurchaseAvailable();

    String getDeveloperPayload();
}
