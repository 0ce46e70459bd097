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
    private final boolean showErrors;

    public FacebookResultPostCallback(FacebookLikeActivity activity)
    {
        this.activity = activity;

        this.showErrors = false;
    }

    @Override
    public final void onCompleted(Response response)
    {

        FacebookLikeActivity activity;

        GraphObject graphObject = response.getGraphObject();
        // A failed request carries no graph object, and so no id.
        String id = graphObject == null ? null : graphObject.getProperty("id").toString();
        activity = (this).activity;
        FacebookLikeActivity.onResultPostDone();

        boolean showErrors = this.showErrors;
        if (showErrors)
        {
            activity = (this).activity;

            String responseTitle = activity.getString(FacebookStringIds.profileLoadedTitle);
            graphObject = response.getGraphObject();
            FacebookRequestError error = response.getError();
            FacebookLikeActivity.onPostCompleted(activity, responseTitle, graphObject, error);
        }
    }
}
