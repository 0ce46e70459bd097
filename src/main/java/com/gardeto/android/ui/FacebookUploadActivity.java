/*
 * Hosts a Facebook sharing screen whose visible controls depend on an integer mode read from the
 * launching intent. It runs Graph API posts, likes, comments and request dialogs through the
 * active Session. Actions that need the publish_actions permission go through the single
 * pendingAction field. requestPublishThenPerform records the action and asks for the permission if
 * it is missing, and performPendingAction runs it once a user and the permission are both present,
 * otherwise putting it back. onSessionStateChange retries it when the token is updated, drops it
 * when permission is cancelled or refused, and refreshes the UI.
 */
package com.gardeto.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.facebook.widget.ProfilePictureView;
import com.facebook.widget.WebDialog;

import java.util.List;

import unnamed.LayoutResourceIds;
import unnamed.FacebookGraphRequests;
import unnamed.FacebookStringIds;
import unnamed.FacebookUploadBackStackListener;
import unnamed.FacebookUploadCloseListener;
import unnamed.FacebookUploadDialogDismissListener;
import unnamed.FacebookUploadErrorCallback;
import unnamed.FacebookUploadFriendsListener;
import unnamed.FacebookUploadPostCallback;
import unnamed.FacebookUploadPostResultClickListener;
import unnamed.FacebookUploadPublishClickListener;
import unnamed.FacebookUploadRequestCallback;
import unnamed.FacebookUploadRequestsClickListener;
import unnamed.FacebookUploadResultPostCallback;
import unnamed.FacebookUploadSessionCallback;
import unnamed.FacebookUploadSuccessCallback;
import unnamed.FacebookUploadUserInfoListener;
import unnamed.FacebookUploadWebDialogListener;
import unnamed.FacebookViewIds;
import unnamed.IdentifiedPostObject;

public class FacebookUploadActivity extends FragmentActivity {
	/**
	 * Builds the alert text for a finished post. On success the graph object is read as a post to
	 * get its id, and postName and that id fill the success string. On failure the error string
	 * and the server message are joined by a newline. With no error, graphObject must be non-null.
	 */
	public static void onRequestComplete(FacebookUploadActivity activity,
			String postName, GraphObject graphObject, FacebookRequestError error) {
		String text;
		if (error == null) {
			final String id = graphObject.cast(IdentifiedPostObject.class).getId();
			text = activity.getString(FacebookStringIds.postSuccess, postName, id);
		} else {
			text = String.valueOf(activity.getString(FacebookStringIds.postError)) + "\n" + error.getErrorMessage();
		}
		// The OK button gets a dismiss listener bound to this activity rather than null, unlike
		// the cancellation alert in onSessionStateChange.
		new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(FacebookStringIds.ok, new FacebookUploadDialogDismissListener(activity)).show();
	}
	
	public static void requestFriends(final FacebookUploadActivity facebookUploadActivity) {
		// Fetches the friends of the active session's user asynchronously; the response goes to
		// the listener bound to this activity.
		Request.newMyFriendsRequest(Session.getActiveSession(), new FacebookUploadFriendsListener(facebookUploadActivity)).executeAsync();
	}
	
	/**
	 * With no active session nothing happens and pendingAction is left unchanged. Otherwise the
	 * action is stored first. It then runs at once if the permission is already held, or waits
	 * until onSessionStateChange sees OPENED_TOKEN_UPDATED after the permission request.
	 */
	private void requestPublishThenPerform(final PendingAction action) {
		final Session activeSession = Session.getActiveSession();
		if (activeSession != null) {
			this.pendingAction = action;
			if (hasPublishPermission()) {
				this.performPendingAction();
				return;
			}
			activeSession.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, new String[] { "publish_actions" }));
		}
	}
	
	/**
	 * Buttons are enabled only for an opened session. The profile picture and name are filled only
	 * when a user is also known, and are cleared in every other case, for example after logout.
	 */
	private void updateUi() {
		final Session activeSession = Session.getActiveSession();
		final boolean enableButtons = activeSession != null && activeSession.isOpened();
		this.feedButton.setEnabled(enableButtons);
		this.commentButton.setEnabled(enableButtons);
		this.requestButton.setEnabled(enableButtons);
		if (enableButtons && this.user != null) {
			this.profilePicture.setProfileId(this.user.getId());
			// First name Ann and last name Lee give "Ann Lee".
			this.userNameView.setText(String.valueOf(this.user.getFirstName()) + " " + this.user.getLastName());
			return;
		}
		this.profilePicture.setProfileId(null);
		this.userNameView.setText(null);
	}
	
	/**
	 * pendingAction is reset to NONE before running so a finished action is not run twice. Each
	 * branch that cannot run yet (no user or no publish permission) writes its action back so a
	 * later call can retry it.
	 */
	private void performPendingAction() {
		final PendingAction action = this.pendingAction;
		this.pendingAction = PendingAction.NONE;
		switch (action) {
		case POST_RESULT: {
			if (this.user == null || !hasPublishPermission()) {
				this.pendingAction = PendingAction.POST_RESULT;
				return;
			}
			// The post text is the user's input, an empty line, then the preset message: input
			// "Great" and message "Score 42" give "Great", a blank line, then "Score 42".
			String message = String.valueOf(this.messageInput.getText().toString()) + "\n\n" + this.messageView.getText().toString();
			FacebookGraphRequests.createFeedPostRequest
			(
				Session.getActiveSession(),
				message,
				this.link,
				this.linkName,
				this.linkDescription,
				new FacebookUploadSuccessCallback(this)
			).executeAsync();
			return;
		}
		// Both like actions send the same like request on postId; they differ only in the callback
		// that receives the response.
		case POST_LIKE_COMMENT:
			if (this.user != null && hasPublishPermission()) {
				FacebookGraphRequests.createLikeRequest(Session.getActiveSession(), this.postId, new FacebookUploadPostCallback(this)).executeAsync();
				return;
			}
			this.pendingAction = PendingAction.POST_LIKE_COMMENT;
			break;
		case POST_LIKE:
			if (this.user != null && hasPublishPermission()) {
				FacebookGraphRequests.createLikeRequest(Session.getActiveSession(), this.postId, new FacebookUploadErrorCallback(this)).executeAsync();
				return;
			}
			this.pendingAction = PendingAction.POST_LIKE;
			break;
		default:
			break;
		}
	}
	
	/**
	 * The requests dialog uses linkName as its message text; its completion goes to a listener
	 * bound to this activity.
	 */
	public static void showRequestsDialog(final FacebookUploadActivity facebookUploadActivity) {
		Bundle params = new Bundle();
		params.putString("message", facebookUploadActivity.linkName);
		(new WebDialog.RequestsDialogBuilder(facebookUploadActivity, Session.getActiveSession(), params).setOnCompleteListener(new FacebookUploadWebDialogListener(facebookUploadActivity))).build().show();
	}
	
	public static void requestPostResult(final FacebookUploadActivity facebookUploadActivity) {
		facebookUploadActivity.requestPublishThenPerform(PendingAction.POST_RESULT);
	}
	
	/**
	 * Static, so it reads the process-wide active session rather than any state of this activity;
	 * false when there is no session.
	 */
	private static boolean hasPublishPermission() {
		final Session activeSession = Session.getActiveSession();
		return activeSession != null && activeSession.getPermissions().contains("publish_actions");
	}
	
	public static void onSessionStateChange(final FacebookUploadActivity facebookUploadActivity, final SessionState sessionState, final Exception ex) {
		// A cancelled or refused login or permission request while an action waits shows an alert
		// and discards the action, so a later token update does not run it.
		if (facebookUploadActivity.pendingAction != PendingAction.NONE && (ex instanceof FacebookOperationCanceledException || ex instanceof FacebookAuthorizationException)) {
			new AlertDialog.Builder(facebookUploadActivity).setTitle(FacebookStringIds.cancelled).setMessage(FacebookStringIds.permissionNotGranted).setPositiveButton(FacebookStringIds.ok, null).show();
			facebookUploadActivity.pendingAction = PendingAction.NONE;
		}
		else if (sessionState == SessionState.OPENED_TOKEN_UPDATED) {
			facebookUploadActivity.performPendingAction();
		}
		// Runs after every state change, including the cancellation path.
		facebookUploadActivity.updateUi();
	}
	
	public static void requestPublishForMode(final FacebookUploadActivity facebookUploadActivity) {
		// Mode 2 selects the comment-and-like action and mode 3 the like alone; any other mode
		// does nothing here.
		int commentMode;
		if (facebookUploadActivity.mode == 2) {
			commentMode = 1;
		} else {
			commentMode = 0;
		}
		if (commentMode != 0) {
			facebookUploadActivity.requestPublishThenPerform(PendingAction.POST_LIKE_COMMENT);
			return;
		}
		if (facebookUploadActivity.mode == 3) {
			facebookUploadActivity.requestPublishThenPerform(PendingAction.POST_LIKE);
		}
	}
	
	public static void runPendingAction(final FacebookUploadActivity facebookUploadActivity) {
		facebookUploadActivity.performPendingAction();
	}
	
	/**
	 * Unlike requestPostResult, this does not ask for the permission when it is missing. It only
	 * marks POST_RESULT as pending for a later performPendingAction.
	 */
	public static void postResult(final FacebookUploadActivity facebookUploadActivity) {
		if (facebookUploadActivity.user != null && hasPublishPermission()) {
			// Here the caption comes from a string resource and the message is the raw input
			// alone. The POST_RESULT branch of performPendingAction instead sends a feed post
			// combining the input and the preset message.
			FacebookGraphRequests.createPostRequest
			(
					Session.getActiveSession(), 
					facebookUploadActivity.getString(FacebookStringIds.resultCaption),
					facebookUploadActivity.messageInput.getText().toString(),
					facebookUploadActivity.link,
					facebookUploadActivity.linkName, 
					facebookUploadActivity.linkDescription,
					new FacebookUploadResultPostCallback(facebookUploadActivity)
			).executeAsync();
			return;
		}
		facebookUploadActivity.pendingAction = PendingAction.POST_RESULT;
	}
	
	/**
	 * When not ready, this only marks the action as pending. The flag showMessage is passed to the callback
	 * unchanged.
	 */
	public static void postComment(final FacebookUploadActivity facebookUploadActivity, final boolean showMessage) {
		int ready;
		if (facebookUploadActivity.user != null && hasPublishPermission()) {
			ready = 1;
		} else {
			ready = 0;
		}
		if (ready != 0) {
			// The comment text is the current input, attached to postId.
			FacebookGraphRequests.createCommentRequest(Session.getActiveSession(), facebookUploadActivity.postId, facebookUploadActivity.messageInput.getText().toString(), new FacebookUploadRequestCallback(facebookUploadActivity, showMessage)).executeAsync();
			return;
		}
		facebookUploadActivity.pendingAction = PendingAction.POST_LIKE_COMMENT;
	}
	
	public static void refreshUi(final FacebookUploadActivity facebookUploadActivity) {
		facebookUploadActivity.updateUi();
	}
	
	public static ViewGroup getFragmentContainer(final FacebookUploadActivity facebookUploadActivity) {
		return facebookUploadActivity.fragmentContainer;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so the Facebook helper can complete login and permission flows started
		// from this activity.
		this.lifecycleHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The status callback was built in the constructor, so it exists before being handed to
		// the helper here.
		this.lifecycleHelper = new UiLifecycleHelper(this, this.statusCallback);
		this.lifecycleHelper.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the action name that onSaveInstanceState stored under the same key, so an
			// action waiting on a permission request can still run after recreation.
			this.pendingAction = PendingAction.valueOf(savedInstanceState.getString("com.gardeto.android.ui.FacebookUploadActivity:PendingAction"));
		}
		this.setContentView(LayoutResourceIds.facebookUpload);
		this.loginButton = (LoginButton)this.findViewById(FacebookViewIds.loginButton);
		this.loginButton.setUserInfoChangedCallback(new FacebookUploadUserInfoListener(this));
		this.profilePicture = (ProfilePictureView)this.findViewById(FacebookViewIds.profilePicture);
		this.userNameView = (TextView)this.findViewById(FacebookViewIds.userName);
		this.commentLayout = (LinearLayout)this.findViewById(FacebookViewIds.commentLayout);
		this.messageInput = (EditText)this.findViewById(FacebookViewIds.messageInput);
		this.messageLabel = (TextView)this.findViewById(FacebookViewIds.messageLabel);
		this.messageView = (EditText)this.findViewById(FacebookViewIds.messageView);
		this.actionButton = (Button)this.findViewById(FacebookViewIds.actionButton);
		this.actionButton.setOnClickListener(new FacebookUploadCloseListener(this));
		this.feedButton = (Button)this.findViewById(FacebookViewIds.feedButton);
		this.feedButton.setOnClickListener(new FacebookUploadPublishClickListener(this));
		this.commentButton = (Button)this.findViewById(FacebookViewIds.commentButton);
		this.commentButton.setOnClickListener(new FacebookUploadPostResultClickListener(this));
		this.requestButton = (Button)this.findViewById(FacebookViewIds.requestButton);
		this.requestButton.setOnClickListener(new FacebookUploadRequestsClickListener(this));
		this.fragmentContainer = (ViewGroup)this.findViewById(FacebookViewIds.fragmentContainer);
		final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
		// If a fragment was already restored into the content slot, the container is hidden (set to
		// View.GONE).
		if (supportFragmentManager.findFragmentById(FacebookViewIds.contentFragment) != null) {
			this.fragmentContainer.setVisibility(View.GONE);
		}
		supportFragmentManager.addOnBackStackChangedListener(new FacebookUploadBackStackListener(this, supportFragmentManager));
		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// A missing mode extra gives -1, which matches no case below; if there are no extras
			// at all, mode keeps its field default of 0.
			this.mode = extras.getInt("mode", -1);
			this.message = extras.getString("msg");
			this.link = extras.getString("lnk");
			this.linkName = extras.getString("name");
			this.linkDescription = extras.getString("desc");
			this.postId = extras.getString("postid");
			this.appId = extras.getString("appid");
			this.eventId = extras.getString("eventid");
		}
		// Mode 0 shows the preset message, comment area and comment button only when a message was
		// passed. Mode 1 shows the request button. Mode 2 falls through into 3, so it shows the
		// comment area plus the feed button. Mode 3 shows only the feed button.
		switch (this.mode) {
		case 0:
			if (this.message != null) {
				if (this.message != null) {
					this.messageView.setVisibility(View.VISIBLE);
					this.messageView.setText(this.message);
				}
				this.commentLayout.setVisibility(View.VISIBLE);
				this.messageInput.setText("");
				this.commentButton.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			this.requestButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			this.commentLayout.setVisibility(View.VISIBLE);
			this.messageInput.setText("");
		case 3:
			this.feedButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.lifecycleHelper.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		this.lifecycleHelper.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.lifecycleHelper.onResume();
		// Refreshes buttons and profile after the helper resumes, since the session may have
		// changed while the activity was paused.
		this.updateUi();
	}
	
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		this.lifecycleHelper.onSaveInstanceState(outState);
		// Stored by enum name; onCreate reads it back with valueOf.
		outState.putString("com.gardeto.android.ui.FacebookUploadActivity:PendingAction", this.pendingAction.name());
	}
	
	public static void onCommentDone() {
	}
	
	public static void onDialogFailed() {
	}
	
	public static void onResultPostDone() {
	}
	
	protected Button actionButton;
	protected String appId;
	private Button commentButton;
	private LinearLayout commentLayout;
	protected String eventId;
	private ViewGroup fragmentContainer;
	private Button feedButton;
	public List<GraphUser> friends;
	private LoginButton loginButton;
	private UiLifecycleHelper lifecycleHelper;
	protected String link;
	protected String linkDescription;
	protected String linkName;
	private EditText messageInput;
	private TextView messageLabel;
	private EditText messageView;
	protected String message;
	/**
	 * Screen mode taken from the intent; the switch in onCreate gives meaning to 0 to 3.
	 */
	protected int mode;
	private final String pendingActionKey;
	/**
	 * Action waiting for a known user and the publish permission; NONE when nothing waits.
	 */
	private PendingAction pendingAction;
	public String postId;
	private ProfilePictureView profilePicture;
	private Button requestButton;
	private Session.StatusCallback statusCallback;
	/**
	 * Not assigned in this class; updateUi and every publish path check it before acting.
	 */
	public GraphUser user;
	private TextView userNameView;
	
	public FacebookUploadActivity() {
		super();
		this.pendingAction = PendingAction.NONE;
		this.pendingActionKey = "com.gardeto.android.ui.FacebookUploadActivity:PendingAction";
		this.statusCallback = new FacebookUploadSessionCallback(this);
	}
	
	/**
	 * NONE means nothing waits; each other value has its own branch in performPendingAction.
	 */
	enum PendingAction
	{
		NONE, 
		POST_RESULT, 
		POST_LIKE_COMMENT, 
		POST_LIKE
	}
}
