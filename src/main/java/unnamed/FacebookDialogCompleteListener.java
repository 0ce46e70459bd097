/*
 * Turns the outcome of a web dialog into a short toast on the activity, with text taken from
 * FacebookStringIds resource ids. An error shows the cancelled text when it is a
 * FacebookOperationCanceledException and the failed text otherwise. Without an error, a "request"
 * entry in the result bundle means the request went out, and a missing entry is reported as
 * cancelled.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

import d.NemoFacebookWebViewActivity;

public final class FacebookDialogCompleteListener implements WebDialog.OnCompleteListener
{
    private static final String EXTRA_INFO_REQUEST = "request";
    final NemoFacebookWebViewActivity activity;

    public FacebookDialogCompleteListener(NemoFacebookWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Bundle values, FacebookException error)
    {
        if (error != null)
        {
            if (error instanceof FacebookOperationCanceledException)
            {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(FacebookStringIds.ResponseCodeCancelled), Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(FacebookStringIds.ResponseCodeFailed), Toast.LENGTH_SHORT).show();
            }

            if (values != null)
            {
                values.size();
                NemoFacebookWebViewActivity.emptyHook();
            }
        }
        else
        {
            // values is read only on the no-error path. A null "request" entry gets the same
            // cancelled text as an explicit cancel.
            String request = values.getString(EXTRA_INFO_REQUEST);

            if (request != null)
            {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(FacebookStringIds.ResponseCodeSent), Toast.LENGTH_SHORT).show(); // Show requested.
            }
            else
            {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(FacebookStringIds.ResponseCodeCancelled), Toast.LENGTH_SHORT).show(); // Show cancelled.
            }
        }
    }
}
