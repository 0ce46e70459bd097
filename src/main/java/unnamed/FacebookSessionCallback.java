package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookSessionCallback
        implements Session.StatusCallback
{
    final FacebookLikeActivity activity;

    /**
     * Creates the callback handling Facebook session state changes for the like activity.
     *
     * @param activity The FacebookLikeActivity whose sessions are monitored.
     */
    public FacebookSessionCallback(FacebookLikeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards every session state change to the activity's static handler, including changes that
     * carry an exception.
     */
    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        FacebookLikeActivity.onSessionStateChange(this.activity, state, exception);
    }
}
