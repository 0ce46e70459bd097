/*
 * Handles completion of a web dialog for the upload activity by showing a short toast for each
 * outcome. An error shows a cancel message if it is a cancellation and an error message otherwise.
 * With no error, a sent message shows when the result holds a "request" value, and a cancel
 * message when it does not. On an error with a non-null bundle, onDialogFailed is also called.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadWebDialogListener implements WebDialog.OnCompleteListener {
    final FacebookUploadActivity activity;

    public FacebookUploadWebDialogListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onComplete(Bundle values, FacebookException error) {
        if (error != null) {
            if (error instanceof FacebookOperationCanceledException) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(FacebookStringIds.requestCanceled), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(FacebookStringIds.requestError), Toast.LENGTH_SHORT).show();
            }
            if (values != null) {
                values.size();
                FacebookUploadActivity.onDialogFailed();
            }
        } else if (values.getString("request") != null) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(FacebookStringIds.requestSent), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(FacebookStringIds.requestCanceled), Toast.LENGTH_SHORT).show();
        }
    }

}
