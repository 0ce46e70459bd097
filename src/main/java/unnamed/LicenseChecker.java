/*
 * Package-private interface whose single method returns an int state.
 */
package unnamed;

/**
 * Decides the state that a licensed answer gives on this device (StateFlags).
 */
interface LicenseChecker {
    int getState();
}
