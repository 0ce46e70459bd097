/*
 * Session status callback that forwards every state change, together with any exception, to the
 * upload activity's onSessionStateChange; the session argument is not passed on.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadSessionCallback implements Session.StatusCallback {
    final FacebookUploadActivity activity;

    public FacebookUploadSessionCallback(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void call(Session session, SessionState sessionState, Exception exception) {
        FacebookUploadActivity.onSessionStateChange(activity, sessionState, exception);
    }

}
