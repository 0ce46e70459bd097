/*
 * Both callbacks receive the registration id as a String and return nothing.
 */
package unnamed;

/**
 * Told of a push registration id: onRegistered with a new or stored id, onUnregistered with one that was
 * unregistered.
 */
public interface RegistrationCallback {
    void onRegistered(String registrationId);

    void onUnregistered(String registrationId);
}
