/*
 * Plain holder for a parsed licence answer, with package-private mutable fields and two shared
 * static message strings.
 */
package unnamed;

/**
 * The fields of a signed licence answer: "code|nonce|package|version code|user id|timestamp", and
 * what follows a ':' as extra.
 */
final class LicenseResponse {
    static String wrongFieldCountMessage;
    static String blankResponseMessage;

    int responseCode;
    /** The request's nonce, repeated. */
    int retryCount;
    String packageName;
    /** The app's version code, repeated. */
    String deviceId;
    String userId;
    long timestamp;
    String extra;
}
