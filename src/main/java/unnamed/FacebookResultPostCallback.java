/*
 * Handles the response to a result post. It only tells the activity the post is done, through the
 * static onResultPostDone, for every response whether it failed or not. The report branch below is
 * never entered, because showMessage is fixed to false in the constructor.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookResultPostCallback
        implements Request.Callback
{
    final FacebookLikeActivity activity;
    /**
     * False here, so only onResultPostDone runs. The feed variant sets it to true and also reports the
     * response.
     */
    private final boolean showMessage;

    public FacebookResultPostCallback(FacebookLikeActivity activity)
    {
        this.activity = activity;

        this.showMessage = false;
    }

    @Override
    public final void onCompleted(Response response)
    {

        FacebookLikeActivity activity;

        GraphObject graphObject = response.getGraphObject();
        // A failed request carries no graph object, and so no id.
        String id = graphObject == null ? null : graphObject.getProperty("id").toString();
        activity = (this).activity;
        // This runs first and unconditionally, so the activity learns of completion even when the
        // request failed.
        FacebookLikeActivity.onResultPostDone();

        boolean showMessage = this.showMessage;
        if (showMessage)
        {
            activity = (this).activity;

            // If showMessage were true, this path would read the profile-loaded title and pass the
            // response's graph object and error to onPostCompleted, as the feed callback does.
            String responseTitle = activity.getString(FacebookStringIds.profileLoadedTitle);
            graphObject = response.getGraphObject();
            FacebookRequestError error = response.getError();
            FacebookLikeActivity.onPostCompleted(activity, responseTitle, graphObject, error);
        }
    }
}
