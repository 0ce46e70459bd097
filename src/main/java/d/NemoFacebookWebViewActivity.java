package d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.json.nemodigm.JSONArray;

import unnamed.FacebookDialogCompleteListener;
import unnamed.FacebookJavascriptBridge;
import unnamed.FacebookLikeCheckCallback;
import unnamed.FacebookLoginCallback;
import unnamed.FacebookLoginSuccessCallback;
import unnamed.FacebookPostCommentCallback;
import unnamed.FacebookPostLikeAndCommentCallback;
import unnamed.FacebookPostLikeCallback;
import unnamed.FacebookPostMessageCallback;
import unnamed.FacebookStringIds;
import unnamed.FacebookUserSessionCallback;
import unnamed.FacebookWebViewSessionCallback;

public class NemoFacebookWebViewActivity extends NemoWebViewActivity
{
	private static final String[] PERMISSIONS = new String[] { "publish_actions" };
	private UiLifecycleHelper uiHelper;
	public String userId;
	public String userName;
	public GraphUser user;
	
	public String pictureUrl;
	public String postUrl;
	public String callbackId;//function
	public String callbackData;
	
	public String messageText;
	public String dialogName;
	public String dialogMessage;
	
	public String likeTarget;
	public String linkUrl;
	private Session.StatusCallback sessionCallback = new FacebookWebViewSessionCallback(this);

	/**
	 * Builds a new Session on every call and makes it the active one before opening it for
	 * publishing. As a result, the session the callback sees is also what
	 * Session.getActiveSession() returns afterwards.
	 */
	private static Session openFacebookSession
	(Activity activity,List<String> permissions, Session.StatusCallback sessionCallback)
	{
		Session.OpenRequest request = new Session.OpenRequest(
				activity).setPermissions(permissions).setCallback(sessionCallback);

		Session session = new Session.Builder(activity).build();
        SessionState.CREATED_TOKEN_LOADED.equals(session.getState());

        Session.setActiveSession(session);
        session.openForPublish(request);
        
        return session;
	}
	/**
	 * Reads dialogName and dialogMessage from the activity, so those fields must already be set,
	 * as inviteFriendDialog does; the dialog uses whichever session is currently active.
	 */
	public static void showRequestsDialog(final NemoFacebookWebViewActivity activity) {

		Bundle params = new Bundle();
		params.putString("name", activity.dialogName);
		params.putString("message", activity.dialogMessage);
		
		WebDialog requestsDialog = 
				(new WebDialog.RequestsDialogBuilder(activity, 
						Session.getActiveSession(), params))
				.setOnCompleteListener(new FacebookDialogCompleteListener(activity))
				.build();
		requestsDialog.show();
	}
	// lets outside callbacks reach the base handleMethodUrl
	public static boolean callSuperHandleMethodUrl(NemoFacebookWebViewActivity activity, String param) {
		return activity.superHandleMethodUrl(param);
	}
	public static void emptyHook() {
	}
	public static void noOp() {
	}
	public final boolean checkLike(String callbackId, String callbackData, JSONArray args) {
		messageText = args.optString(0);
		openFacebookSession(this, Arrays.asList(PERMISSIONS), 
				new FacebookLikeCheckCallback(this, callbackId, callbackData));
		return true;
	}
	public final boolean login(String callbackId, String callbackData) {
		openFacebookSession(
				this, Arrays.asList(PERMISSIONS), 
				new FacebookUserSessionCallback(this, callbackId, callbackData));
		return true;
	}
	protected final boolean handleMethodUrl(String param) {
		JSONArray jsonArray;
		try {
			jsonArray = null;
			String args = URLDecoder.decode(param, "UTF-8");
			jsonArray = new JSONArray(args);
			if (jsonArray.length() > 1) {
				String method = jsonArray.optString(0);
				String callbackId = jsonArray.optString(1);
				String callbackData = jsonArray.optString(2);
				JSONArray jsonArgs = jsonArray.optJSONArray(3);
				// Stored before either branch, so the current callback id and data are on the
				// activity for both the login path and the direct path.
				this.callbackId = callbackId;
				this.callbackData = callbackData;
				// While userId is null, every call, whatever its method, first opens a session
				// with FacebookLoginCallback, which is given the whole call plus the raw param.
				if(userId == null) {
					//login
					openFacebookSession(this, Arrays.asList(PERMISSIONS), new FacebookLoginCallback
							(this, method, callbackId, callbackData, jsonArgs, param));
					return true;
				} else {
					// Only methods that dispatchCall does not recognize reach the base handler,
					// and its result is returned.
					if(!dispatchCall(method, callbackId, callbackData, jsonArgs)) {
						return super.handleMethodUrl(param);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	/**
	 * Returns false only for an unknown method name; known methods return true whatever their own
	 * outcome.
	 */
	public final boolean dispatchCall(String method, String callbackId, String callbackData, JSONArray args) {
		if(method.equals("login")) {
			login(callbackId, callbackData);
		} else if(method.equals("facebookUserId")) {
			returnUserId(callbackId, callbackData);
		} else if(method.equals("facebookUserName")){
			String name = userName;
			if(name == null) {
				name = "";
			}
			// With callbackId cb1, callbackData d and name Ann this yields cb1("d",["Ann"],
			// "SUCCESS"); a null name becomes an empty string.
			String js = String.format("%s(\"%s\",[\"%s\"], \"SUCCESS\")", callbackId, callbackData, name);
			loadJavascript(js);
		} else if(method.equals("checkLike")) {
			checkLike(callbackId, callbackData, args);
		} else if(method.equals("postLike")) {
			postLike(callbackId, callbackData, args);
		} else if(method.equals("postComment")) {
			postComment(callbackId, callbackData, args);
		} else if(method.equals("postLikeAndComment")) {
			postLikeAndComment(callbackId, callbackData, args);
		} else if(method.equals("postMessage")) {
			postMessage(callbackId, callbackData, args);
		} else if(method.equals("inviteFriendDialog")){
            this.inviteFriendDialog(callbackId, callbackData, args);
        } else {
			return false;
		}
		return true;
	}
	/**
	 * Answers at once from the cached userId without opening a session; while userId is null the
	 * page receives an empty string.
	 */
	public final boolean returnUserId(String callbackId, String callbackData) {
		String userId = this.userId;
		if(userId == null) {
			userId = "";
		}
		String js = String.format("%s(\"%s\",[\"%s\"], \"SUCCESS\")", callbackId, callbackData, userId);
		loadJavascript(js);
		return true;
	}
	public final boolean postLike(String callbackId, String callbackData, JSONArray args) {
		likeTarget = args.optString(0);
		openFacebookSession(this, Arrays.asList(PERMISSIONS), 
				new FacebookPostLikeCallback(this, callbackId, callbackData));
		return true;
	}
	public final boolean postLikeAndComment(String callbackId, String callbackData, JSONArray args) {
		likeTarget = args.optString(0);
		dialogMessage = args.optString(1);
		openFacebookSession(this, Arrays.asList(PERMISSIONS), 
				new FacebookPostLikeAndCommentCallback(this, callbackId, callbackData, args));
		return true;
	}
	public final boolean postComment(String callbackId, String callbackData, JSONArray args) {
		likeTarget = args.optString(0);
		dialogMessage = args.optString(1);
		openFacebookSession(this, Arrays.asList(PERMISSIONS), 
				new FacebookPostCommentCallback(this, callbackId, callbackData));
		return true;
	}
	@Override
	protected final Object createJsBridge() {
		return new FacebookJavascriptBridge(this);
	}
	public final boolean postMessage(String callbackId, String callbackData, JSONArray args) {
		postUrl = args.optString(0);
		dialogMessage = args.optString(1);
		linkUrl = args.optString(2);
		dialogName = args.optString(3);
		pictureUrl = args.optString(4);
		openFacebookSession(this, Arrays.asList(PERMISSIONS), 
				new FacebookPostMessageCallback(this, callbackId, callbackData));
		return true;
	}
	/**
	 * Args fill dialogName and dialogMessage only when present. The resource defaults apply only
	 * while a field is still null, so values left by an earlier call, such as postMessage setting
	 * dialogName, are reused.
	 */
	public final boolean inviteFriendDialog(final String callbackId, final String callbackData, JSONArray args) {
		if(args.length()> 0) {
            this.dialogName = args.optString(0);
            if(args.length()> 1) {
                this.dialogMessage = args.optString(1);
            }
		}
        if(dialogName == null) {
            dialogName = getResources().getString(FacebookStringIds.defaultInviteName);
        }
        if(dialogMessage == null) {
            dialogMessage = getResources().getString(FacebookStringIds.defaultInviteMessage);
        }
        FacebookLoginSuccessCallback callback = new FacebookLoginSuccessCallback(this, callbackId, callbackData);
		openFacebookSession(this, Arrays.asList(PERMISSIONS), callback);
		return true;
	}

	/**
	 * Forwards the result so the active session can complete the authorization that openForPublish
	 * started.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs the base screen's setup, including createJsBridge and the first page
		// load, before uiHelper exists, so nothing reached from there may use uiHelper.
		super.onCreate(savedInstanceState);
		uiHelper = new UiLifecycleHelper(this, sessionCallback);
		uiHelper.onCreate(savedInstanceState);
	}

	public void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}

	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	boolean handled = true;
    	if(url.startsWith("fb://")) {
    		try {
        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    			startActivity(intent);
    		} catch(Exception e) {
    			//ignore
    		}
    	} else {
    		handled = super.shouldOverrideUrlLoading(view, url);
    	}
    	return handled;
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

	/**
	 * A super call can only be written inside an instance method, so the static
	 * callSuperHandleMethodUrl goes through this method to reach the base handler, skipping this
	 * class's override.
	 */
	private boolean superHandleMethodUrl(String param) {
		return super.handleMethodUrl(param);
	}

}
