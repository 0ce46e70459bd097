/*
 * Policy interface with two calls: processServerResponse takes each answer's state and parsed
 * fields, and allowAccess returns whether the app may run.
 */
package unnamed;

/**
 * Decides from the licence server's answers whether the app may run. The states are StateFlags':
 * stateZero not licensed, stateOne licensed, stateTwo to be retried (no answer).
 */
public interface LicensePolicy {
    boolean allowAccess();

    /**
     * response is null when the answer carried no signed data.
     */
    void processServerResponse(int state, LicenseResponse response);
}
