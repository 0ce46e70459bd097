/*
 * Exposes methods that a page script in a WebView can call. Each one forwards to the matching
 * NemoFacebookWebViewActivity action and returns that action's boolean. The script's callback
 * function name and request id pass through unchanged, and the later callbacks use them to address
 * their reply. Methods whose params is a String parse it as a JSON array first, and the user id
 * and login methods ignore their params.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import d.NemoFacebookWebViewActivity;

import org.json.nemodigm.JSONArray;

/**
 * Javascriptからメソッドを呼び出すためのブリッジクラスです。
 * A script passes only strings across the bridge, so params is the JSON text of the arguments.
 */
public final class FacebookJavascriptBridge
{
    final NemoFacebookWebViewActivity activity;

    /**
     * 親となるActivityを指定してブリッジインスタンスを生成します。
     * @param activity 親Activity
     */
    public FacebookJavascriptBridge(NemoFacebookWebViewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * JavascriptとFacebookSDKとの間の橋渡しをするメソッドです。
     */
    @JavascriptInterface
    public final boolean onRequestCheckLike(String callbackFunction, String requestId, String params)
    {
        // params must be JSON array text such as "[\"x\"]". Anything else makes the JSONArray
        // constructor throw before the activity is reached.
        return activity.checkLike(callbackFunction, requestId, new JSONArray(params));
    }

    @JavascriptInterface
    public final boolean onRequestFacebookUserId(String callbackFunction, String requestId, JSONArray params)
    {
        return activity.returnUserId(callbackFunction, requestId);
    }

    @JavascriptInterface
    public final boolean onRequestInviteFriendDialog(String callbackFunction, String requestId, String params)
    {
        return activity.inviteFriendDialog(callbackFunction, requestId, new JSONArray(params));
    }

    @JavascriptInterface
    public final boolean onRequestLogin(String callbackFunction, String requestId, JSONArray params)
    {
        return activity.login(callbackFunction, requestId);
    }

    @JavascriptInterface
    public final boolean onRequestPostLike(String callbackFunction, String requestId, String params)
    {
        return activity.postLike(callbackFunction, requestId, new JSONArray(params));
    }

    @JavascriptInterface
    public final boolean onRequestPostLikeAndComment(String callbackFunction, String requestId, String params)
    {
        return activity.postLikeAndComment(callbackFunction, requestId, new JSONArray(params));
    }

    @JavascriptInterface
    public final boolean onRequestPostMessage(String callbackFunction, String requestId, String params)
    {
        return activity.postMessage(callbackFunction, requestId, new JSONArray(params));
    }

}
