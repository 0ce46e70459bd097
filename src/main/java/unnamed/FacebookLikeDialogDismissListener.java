/*
 * Dialog button listener that finishes the like activity on any button press; it ignores the
 * dialog and the button id.
 */
package unnamed;

import android.content.DialogInterface;

import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeDialogDismissListener implements DialogInterface.OnClickListener {
    final FacebookLikeActivity activity;

    public FacebookLikeDialogDismissListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }

}
