package unnamed;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog and notifies the callback.
 */
public final class DismissCallbackListener implements DialogInterface.OnClickListener {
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
     * @param callback    the callback
     * @param launchCount the value passed to the callback
     */
    public DismissCallbackListener(final LaunchDialogCallback callback, long launchCount) {
        this.callback = callback;
        this.launchCount = launchCount;
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback always sees it closed.
     */
    @Override public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        callback.onDialogClosed(launchCount);
    }
}
