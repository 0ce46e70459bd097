package com.android.vending.licensing;

/**
 * Stand-in for the licensing library's result callback: the three results the app's licence check
 * reports, and the error codes it names.
 */
public interface LicenseCheckerCallback {
    /** Access is allowed. */
    void a();

    /** Access is not allowed. */
    void b();

    /** The check could not be made (an application error). */
    void c();

    /**
     * Only four of the licensing library's codes; the library also names CHECK_IN_PROGRESS and
     * INVALID_PUBLIC_KEY.
     */
    enum ApplicationErrorCode {
        INVALID_PACKAGE_NAME, NON_MATCHING_UID, NOT_MARKET_MANAGED, MISSING_PERMISSION
    }
}
