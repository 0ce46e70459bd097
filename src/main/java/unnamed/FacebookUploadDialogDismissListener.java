/*
 * Dialog button listener that finishes the upload activity on any button press; it ignores the
 * dialog and the button id.
 */
package unnamed;

import android.content.DialogInterface;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadDialogDismissListener implements DialogInterface.OnClickListener {
    final FacebookUploadActivity activity;

    public FacebookUploadDialogDismissListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }

}
