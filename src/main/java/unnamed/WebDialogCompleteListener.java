package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.gardeto.android.ui.FacebookLikeActivity;

/**
 * Shows a short toast for the outcome of a web dialog.
 */
public final class WebDialogCompleteListener
        implements WebDialog.OnCompleteListener
{
    final FacebookLikeActivity activity;

    public WebDialogCompleteListener(FacebookLikeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Bundle values, FacebookException error)
    {
        FacebookLikeActivity activity;

        // A cancellation shows the canceled message; any other error shows the failed message.
        if (error != null) {
            if ((error instanceof FacebookOperationCanceledException))
            {
                activity = (this).activity;

                FacebookLikeActivity activity2 = (this).activity;
                Context applicationContext = activity2.getApplicationContext();

                Resources resources = activity.getResources();
                int messageId = FacebookStringIds.requestCanceledMessage;

                String message = resources.getString(messageId);
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(applicationContext, message, duration);

                toast.show();
            }
            else
            {
                activity = (this).activity;

                FacebookLikeActivity activity2 = (this).activity;
                Context applicationContext = activity2.getApplicationContext();

                Resources resources = activity.getResources();
                int messageId = FacebookStringIds.requestFailedMessage;

                String message = resources.getString(messageId);
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(applicationContext, message, duration);

                toast.show();
            }

            // On an error that still carries values, onDialogFailed is called as well.
            if (values != null)
            {
                FacebookLikeActivity activity2 = (this).activity;
                int size = values.size();
                FacebookLikeActivity.onDialogFailed();
            }
        }
        else {
            // With no error, values must be non-null. A "request" value counts as sent, and its
            // absence is treated as a cancel.
            String request = values.getString("request");
            if (request != null)
            {
                activity = (this).activity;

                FacebookLikeActivity activity2 = (this).activity;
                Context applicationContext = activity2.getApplicationContext();

                Resources resources = activity.getResources();
                int messageId = FacebookStringIds.requestSentMessage;

                String message = resources.getString(messageId);
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(applicationContext, message, duration);

                toast.show();
            }
            else
            {
                activity = (this).activity;

                FacebookLikeActivity activity2 = (this).activity;
                Context applicationContext = activity2.getApplicationContext();

                Resources resources = activity.getResources();
                int messageId = FacebookStringIds.requestCanceledMessage;

                String message = resources.getString(messageId);
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(applicationContext, message, duration);

                toast.show();
            }
        }
    }
}
