/*
 * Session status callback for the web view activity that ignores the session, the state and the
 * exception, and calls the static NemoFacebookWebViewActivity.noOp every time.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

/**
 * セッション状態の変化を通知するリスナーです。
 */
public final class FacebookWebViewSessionCallback implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    final NemoFacebookWebViewActivity activity;

    public FacebookWebViewSessionCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity)
    {
        this.activity = nemoFacebookWebViewActivity;
    }

    /**
     * Called on every state change, errors included; the exception is dropped here.
     */
    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        NemoFacebookWebViewActivity.noOp();
    }

}
