package unnamed;

/**
 * Told of a push registration id: onLoaded with a new or stored id, onFailed with one that was
 * unregistered.
 */
public interface ResourceCallback {
    void onLoaded(String result);

    void onFailed(String result);
}
