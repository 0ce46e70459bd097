/*
 * Callback with one required method: onDialogClosed is a default method that passes its count
 * unchanged to onCheckDone, so an implementer writes only onCheckDone.
 */
package unnamed;

/**
 * Told when the launch dialog's step is done, with the launch count it started from. The dialog's
 * buttons call it onDialogClosed; it is the same step as onCheckDone.
 */
public interface LaunchDialogCallback {
    void onCheckDone(long launchCount);

    default void onDialogClosed(long launchCount) {
        onCheckDone(launchCount);
    }
}
