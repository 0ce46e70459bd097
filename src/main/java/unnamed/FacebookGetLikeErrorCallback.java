/*
 * Reports failed requests. On completion it checks the response's error, and only when one is
 * present passes the request-error title, the graph object and the error to the activity's static
 * onPostCompleted.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookGetLikeErrorCallback
        implements Request.Callback
{
    final FacebookLikeActivity activity;

    public FacebookGetLikeErrorCallback(FacebookLikeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Only failures are reported; a successful response does nothing.
     */
    @Override
    public final void onCompleted(Response response)
    {
        FacebookLikeActivity activity;

        FacebookRequestError error = response.getError();
        // The error is shown through onPostCompleted with the request-error title and the
        // response's graph object.
        if (error != null)
        {
            activity = (this).activity;

            // The title is looked up only on failure, so a successful response costs no resource
            // read.
            String title = activity.getString(FacebookStringIds.requestErrorTitle);
            GraphObject graphObject = response.getGraphObject();
            // The error is read again from the response rather than reusing the value already
            // checked.
            FacebookRequestError errorObject = response.getError();
            FacebookLikeActivity.onPostCompleted(activity, title, graphObject, errorObject);
        }
    }
}
