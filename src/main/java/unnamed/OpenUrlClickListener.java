package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Click listener that stores the "dsa" flag, opens a URL, dismisses the
 * dialog and notifies the callback.
 */
public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    /**
     * The shared preferences editor.
     */
    private final SharedPreferences.Editor editor;
    /**
     * The context for starting new activity.
     */
    private final Context context;
    /**
     * The url to open.
     */
    private final String url;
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
     * @param context     the context
     * @param url         the url to open
     * @param callback    the callback
     * @param launchCount the value passed to the callback
     */
    public OpenUrlClickListener(final SharedPreferences.Editor editor, final Context context, final String url, final LaunchDialogCallback callback, final long launchCount) {
        this.editor = editor;
        this.context = context;
        this.url = url;
        this.callback = callback;
        this.launchCount = launchCount;
    }

    /**
     * The editor is optional. commit writes the "dsa" flag synchronously before the activity
     * starts. The callback runs last, after dismissal.
     */
    @Override public final void onClick(final DialogInterface dialog, final int which) {
        if (editor != null) {
            editor.putBoolean("dsa", true);
            editor.commit();
        }
        // If no activity can handle the URL, startActivity throws, and the dismiss and callback
        // below do not run.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dialog.dismiss();
        callback.onDialogClosed(launchCount);
    }
}
