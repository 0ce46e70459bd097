package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookPostCallback
        implements Request.Callback
{

    /**
     * Always true here. It is passed to postLikeComment after a successful post.
     */
    private final boolean showMessage;

    final FacebookLikeActivity activity;

    /**
     * Creates the request callback for the like activity.
     *
     * @param activity The FacebookLikeActivity awaiting server responses.
     */
    public FacebookPostCallback(FacebookLikeActivity activity)
    {
        this.activity = activity;

        this.showMessage = true;
    }

    @Override
    public final void onCompleted(Response response)
    {
        FacebookRequestError error = response.getError();

        FacebookLikeActivity activity;

        // On success, the feed story is posted first and the like comment second. On error, the
        // response goes to onPostCompleted under the request-error title.
        if (error == null)
        {
            activity = (this).activity;
            FacebookLikeActivity.postResults(activity);

            activity = (this).activity;
            FacebookLikeActivity.postLikeComment(activity, this.showMessage);
        }
        else
        {
            activity = (this).activity;

            String responseTitle = activity.getString(FacebookStringIds.requestErrorTitle);
            GraphObject graphObject = response.getGraphObject();
            error = response.getError();
            FacebookLikeActivity.onPostCompleted(activity, responseTitle, graphObject, error);
        }
    }
}
