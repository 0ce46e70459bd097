/*
 * onComplete carries no result, so success and failure look alike.
 */
package unnamed;

/**
 * Told when restoring the owned purchases has ended.
 */
public interface RestoreListener {
    void onComplete();
}
