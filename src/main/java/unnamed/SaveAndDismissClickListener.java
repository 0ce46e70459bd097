/*
 * Dialog button listener that records a boolean flag in preferences, closes the dialog, then
 * reports the launch count it was built with to the callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Click listener that stores the "dsa" flag, dismisses the dialog and notifies the callback.
 */
public final class SaveAndDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * The shared preferences editor.
     */
    private final SharedPreferences.Editor editor;
    /**
     * The callback notified after the dialog is dismissed.
     */
    private final LaunchDialogCallback callback;
    /**
     * The value passed to the callback.
     */
    private final long launchCount;

    /**
     * Constructor.
     *
     * @param editor      the shared preferences editor
     * @param callback    the callback
     * @param launchCount the value passed to the callback
     */
    public SaveAndDismissClickListener(final SharedPreferences.Editor editor, final LaunchDialogCallback callback, final long launchCount) {
        this.editor = editor;
        this.callback = callback;
        this.launchCount = launchCount;
    }

    /**
     * A null editor skips saving the flag. commit is synchronous, so the flag is stored before the
     * dialog closes and the callback runs.
     */
    @Override public final void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, so every button this listener is set on behaves the same.
        if (editor != null) {
            editor.putBoolean("dsa", true);
            editor.commit();
        }
        dialog.dismiss();
        // callback is called without a null check, so it must be non-null; it runs only after
        // dismiss.
        callback.onDialogClosed(launchCount);
    }
}
