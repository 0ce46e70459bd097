package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

/**
 * セッション状態の変化を通知するリスナーです。
 */
public final class FacebookSessionCallback2 implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    final NemoFacebookWebViewActivity activity;

    public FacebookSessionCallback2(NemoFacebookWebViewActivity nemoFacebookWebViewActivity)
    {
        this.activity = nemoFacebookWebViewActivity;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        NemoFacebookWebViewActivity.noOp();
    }

}
