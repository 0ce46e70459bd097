/*
 * Drives a screen that lets a Facebook user like, comment on, post about or send requests for an
 * item chosen by the launching intent. onCreate reads the mode and texts from the intent extras
 * and shows only the controls that mode needs. Button and SDK listeners call back into the public
 * static methods. These either send a Graph request at once or record a PendingAction and ask for
 * a permission, and onSessionStateChange runs the recorded action once the session token is
 * updated. The pending action survives recreation through the saved state bundle, and each
 * lifecycle callback is forwarded to UiLifecycleHelper.
 */
package com.gardeto.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.facebook.widget.LikeView;
import com.facebook.widget.LoginButton;
import com.facebook.widget.ProfilePictureView;
import com.facebook.widget.WebDialog;

import java.util.List;

import unnamed.LayoutResourceIds;
import unnamed.FacebookErrorCallback;
import unnamed.FacebookFeedPostCallback;
import unnamed.FacebookGetLikeErrorCallback;
import unnamed.FacebookGraphRequests;
import unnamed.FacebookLikeBackStackListener;
import unnamed.FacebookLikeCloseListener;
import unnamed.FacebookLikeDialogDismissListener;
import unnamed.FacebookLikeFriendsListener;
import unnamed.FacebookLikeModeActionClickListener;
import unnamed.FacebookLikePostResultClickListener;
import unnamed.FacebookLikeRequestCallback;
import unnamed.FacebookLikeRequestsClickListener;
import unnamed.FacebookLikeUserInfoListener;
import unnamed.FacebookPostCallback;
import unnamed.FacebookResultPostCallback;
import unnamed.FacebookSessionCallback;
import unnamed.FacebookStringIds;
import unnamed.FacebookViewIds;
import unnamed.IdentifiedGraphObject;
import unnamed.WebDialogCompleteListener;

public class FacebookLikeActivity extends FragmentActivity {
	/**
	 * Action waiting for a permission grant or a known user; NONE means nothing is queued. Only
	 * one action is held, so a new request replaces the old one.
	 */
	enum PendingAction {
		NONE,
		POST_RESULT,
		POST_LIKE_COMMENT,
		POST_LIKE,
		CHECK_LIKE_AND_GO;
	}

	/**
	 * Chooses which controls onCreate shows and what performModeAction does. It stays 0 when the
	 * intent has no extras and becomes -1 when the extras lack the key.
	 */
	protected int mode;
	protected String message;
	protected String link;
	protected String name;
	protected String description;
	public String postId;
	protected String appId;
	protected String eventId;
	protected String likeObjectId;
		/**
		 * Bundle key under which onSaveInstanceState stores the pending action's enum name.
		 */
		private final String pendingActionKey = "com.gardeto.android.ui.FacebookUploadActivity:PendingAction";
		private PendingAction pendingAction = PendingAction.NONE;
		private UiLifecycleHelper uiHelper;
	  	private Session.StatusCallback statusCallback = new FacebookSessionCallback(this);

		private LoginButton loginButton;
		private ProfilePictureView profilePictureView;
		private TextView userNameView;

		private LinearLayout inputLayout;
		private TextView labelView;
		private EditText messageInput;
		private EditText detailInput;

		protected Button actionButton;
		private Button likeButton;
		private Button commentButton;
		private Button requestsButton;

		private LikeView likeView;

		private ViewGroup fragmentContainer;

		/**
		 * While this is null, the post and like paths only queue their action, and updateUi shows
		 * no name or picture.
		 */
		public GraphUser user;
		public List<GraphUser> friends;

	/**
	 * Results are passed on to the SDK helper so the outcome of a login or permission dialog
	 * reaches the session.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The helper is created first because onResume, onPause, onDestroy and onSaveInstanceState
		// all call it unconditionally.
		uiHelper = new UiLifecycleHelper(this, statusCallback);
		uiHelper.onCreate(savedInstanceState);

		// Restores the action queued before recreation from the enum name saved in
		// onSaveInstanceState.
		if (savedInstanceState != null) {
			String name = savedInstanceState.getString(pendingActionKey);
			pendingAction = PendingAction.valueOf(name);
		}

		setContentView(LayoutResourceIds.activityFacebookLike);

		loginButton = (LoginButton) findViewById(FacebookViewIds.loginButton);
		loginButton.setUserInfoChangedCallback(new FacebookLikeUserInfoListener(this));

		profilePictureView = (ProfilePictureView) findViewById(FacebookViewIds.profilePicture);
		userNameView = (TextView) findViewById(FacebookViewIds.userName);

		inputLayout = (LinearLayout) findViewById(FacebookViewIds.inputLayout);
		messageInput = (EditText) findViewById(FacebookViewIds.messageInput);
		labelView = (TextView) findViewById(FacebookViewIds.labelText);
		detailInput = (EditText) findViewById(FacebookViewIds.detailInput);

		actionButton = (Button) findViewById(FacebookViewIds.actionButton);
		actionButton.setOnClickListener(new FacebookLikeCloseListener(this));

		likeButton = (Button) findViewById(FacebookViewIds.likeButton);
		likeButton.setOnClickListener(new FacebookLikeModeActionClickListener(this));
		commentButton = (Button) findViewById(FacebookViewIds.commentButton);
		commentButton.setOnClickListener(new FacebookLikePostResultClickListener(this));
		requestsButton = (Button) findViewById(FacebookViewIds.requestsButton);
		requestsButton.setOnClickListener(new FacebookLikeRequestsClickListener(this));

		likeView = (LikeView) findViewById(FacebookViewIds.likeView);

		fragmentContainer = (ViewGroup) findViewById(FacebookViewIds.fragmentContainer);

		final FragmentManager fm = getSupportFragmentManager();
		// When the fragment is already present the container is hidden. The back-stack listener is
		// given the manager so it can react to later changes.
		Fragment fragment = fm.findFragmentById(FacebookViewIds.fragment);
		if (fragment != null) {
			fragmentContainer.setVisibility(View.GONE);
		}
		fm.addOnBackStackChangedListener(new FacebookLikeBackStackListener(this, fm));

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing mode yields -1, which matches no case below, so no optional control is
			// shown.
			mode = extras.getInt("mode", -1);	    	
			message = extras.getString("msg");	    	
			link = extras.getString("lnk");	    	
			name = extras.getString("name");	    	
			description = extras.getString("desc");	    	
			postId = extras.getString("postid");	    	
			appId = extras.getString("appid");	    	
			eventId = extras.getString("eventid");	    	
			likeObjectId = extras.getString("likeobjectid");
		}

		// likeObjectId stays null when the intent has no extras.
		likeView.setObjectId(likeObjectId);
		// Example: mode 2 shows the input layout and clears the message, then falls through to
		// case 4 and also shows the like button. Mode 0 shows something only when a message was
		// passed.
		switch (mode) {
			case 0:
				if (message != null) {
					if (message != null) {
						detailInput.setVisibility(View.VISIBLE);
						detailInput.setText(message);
					}
					inputLayout.setVisibility(View.VISIBLE);
					messageInput.setText("");
					commentButton.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				requestsButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				inputLayout.setVisibility(View.VISIBLE);
				messageInput.setText("");
			case 4:
				likeButton.setVisibility(View.VISIBLE);
				break;
			case 3:
				likeButton.setVisibility(View.VISIBLE);
				break;
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);

		// Stored as the enum name so that onCreate can rebuild it with valueOf.
		outState.putString(pendingActionKey, pendingAction.name());
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();

		// Runs on every return to the foreground, since the session may have opened or closed
		// meanwhile.
		updateUi();
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}

	// Intentionally empty.
	public static void onCommentDone() {
	}

	// Intentionally empty.
	public static void onResultPostDone() {
	}

	// Intentionally empty.
	public static void onDialogFailed() {
	}

	public static void refreshUi(FacebookLikeActivity activity) {
		activity.updateUi();
	}

	/**
	 * A cancelled or refused permission request drops the queued action and tells the user. An
	 * updated token, as after new permissions are granted, runs the queued action. The UI is
	 * refreshed in every case.
	 */
	public static void onSessionStateChange(FacebookLikeActivity activity, SessionState state, Exception exception) {
		if (activity.pendingAction != PendingAction.NONE
				&& (exception instanceof FacebookOperationCanceledException || exception instanceof FacebookAuthorizationException)) {
			new AlertDialog.Builder(activity).setTitle(FacebookStringIds.cancelled).setMessage(FacebookStringIds.permissionNotGranted).setPositiveButton(FacebookStringIds.ok, null).show();
			activity.pendingAction = PendingAction.NONE;
		} else if (state == SessionState.OPENED_TOKEN_UPDATED) {
			activity.executePendingAction();
		}
		activity.updateUi();
	}

	/**
	 * On success the string resource is formatted with the posted message and the new object's id.
	 * On failure the generic error text is followed, on its own line, by the SDK's message.
	 * Pressing OK goes through the dismiss listener.
	 */
	public static void onPostCompleted(FacebookLikeActivity activity, String message, GraphObject result, FacebookRequestError error) {
		String text;
		if (error == null) {
			String id = result.cast(IdentifiedGraphObject.class).getId();
			text = activity.getString(FacebookStringIds.successfullyPosted, message, id);
		} else {
			text = new StringBuilder(activity.getString(FacebookStringIds.errorPosting)).append("\n").append(error.getErrorMessage()).toString();
		}
		FacebookLikeDialogDismissListener dismissListener = new FacebookLikeDialogDismissListener(activity);
		new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(FacebookStringIds.ok, dismissListener).show();
	}

	/**
	 * Sends a comment carrying the message input's text on postId when a user is known and
	 * publish_actions is granted. Otherwise it only records POST_LIKE_COMMENT, which
	 * executePendingAction handles later.
	 */
	public static void postLikeComment(FacebookLikeActivity activity, boolean showMessage) {
		if (activity.user != null && hasPublishPermission()) {
			Request request = FacebookGraphRequests.createCommentRequest(Session.getActiveSession(), activity.postId, activity.messageInput.getText().toString(), new FacebookLikeRequestCallback(activity, showMessage));
			request.executeAsync();
		} else {
			activity.pendingAction = PendingAction.POST_LIKE_COMMENT;
		}
	}

	public static void requestFriends(FacebookLikeActivity activity) {
		Request.newMyFriendsRequest(Session.getActiveSession(), new FacebookLikeFriendsListener(activity)).executeAsync();
	}

	public static void runPendingAction(FacebookLikeActivity activity) {
		activity.executePendingAction();
	}

	// Starts the action that belongs to the current mode.
	public static void performModeAction(FacebookLikeActivity activity) {
		switch (activity.mode) {
			case 2:
				activity.requestPendingAction(PendingAction.POST_LIKE_COMMENT);
				break;
			case 3:
				activity.requestPendingAction(PendingAction.POST_LIKE);
				break;
			// Mode 4 queues CHECK_LIKE_AND_GO and runs it at once when user_likes is already
			// granted; otherwise it asks for that permission. With no active session, nothing is
			// queued.
			case 4: {
				Session session = Session.getActiveSession();
				if (session != null) {
					activity.pendingAction = PendingAction.CHECK_LIKE_AND_GO;
					if (hasUserLikesPermission()) {
						activity.executePendingAction();
					} else {
						session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, "user_likes"));
					}
				}
				break;
			}
		}
	}

	public static void requestPostResult(FacebookLikeActivity activity) {
		activity.requestPendingAction(PendingAction.POST_RESULT);
	}

	/**
	 * The item's name becomes the message of the requests dialog.
	 */
	public static void showRequestsDialog(FacebookLikeActivity activity) {
		Bundle params = new Bundle();
		params.putString("message", activity.name);
		new WebDialog.RequestsDialogBuilder(activity, Session.getActiveSession(), params)
				.setOnCompleteListener(new WebDialogCompleteListener(activity)).build().show();
	}

	public static ViewGroup getFragmentContainer(FacebookLikeActivity activity) {
		return activity.fragmentContainer;
	}

	/**
	 * Posts with a title from resources, the message input text, and the link, name and
	 * description from the intent. Without a user or publish_actions it queues POST_RESULT
	 * instead.
	 */
	public static void postResults(FacebookLikeActivity activity) {
		if (activity.user != null && hasPublishPermission()) {
			Request request = FacebookGraphRequests.createPostRequest(Session.getActiveSession(), activity.getString(FacebookStringIds.postTitle), activity.messageInput.getText().toString(), activity.link, activity.name, activity.description, new FacebookResultPostCallback(activity));
			request.executeAsync();
		} else {
			activity.pendingAction = PendingAction.POST_RESULT;
		}
	}

	/**
	 * Buttons are enabled only while the active session is open. The picture and full name appear
	 * only when user is also set, and are cleared otherwise.
	 */
	private void updateUi() {
		Session session = Session.getActiveSession();
		boolean enableButtons = (session != null && session.isOpened());

		this.likeButton.setEnabled(enableButtons);
		this.commentButton.setEnabled(enableButtons);
		this.requestsButton.setEnabled(enableButtons);

		if (enableButtons && user != null) {
			profilePictureView.setProfileId(user.getId());
			userNameView.setText(new StringBuilder(String.valueOf(user.getFirstName())).append(" ").append(user.getLastName()).toString());
		} else {
			profilePictureView.setProfileId(null);
			userNameView.setText(null);
		}
	}

	/**
	 * With no active session this does nothing, not even queue the action. If publish_actions is
	 * already held the action runs now; otherwise the outcome of the permission request arrives in
	 * onSessionStateChange.
	 */
	private void requestPendingAction(PendingAction action) {
		Session session = Session.getActiveSession();
		if (session != null) {
			pendingAction = action;
			if (hasPublishPermission()) {
				// We can do the action right away.
				executePendingAction();
			} else {
				session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, "publish_actions"));
			}
		}
	}

	private void executePendingAction() {
		// The action is read and cleared before running, so a completed action does not run again
		// on the next token update. Each branch puts the action back when the user or permission
		// is still missing, so it is retried later.
		final PendingAction action = pendingAction;
		pendingAction = PendingAction.NONE;

		switch (action) {
			case POST_RESULT:
				// The feed text is the message input and the detail text joined by a blank line,
				// e.g. "Great" and "Score 10" become "Great\n\nScore 10".
				if (user != null && hasPublishPermission()) {
					String message = new StringBuilder(messageInput.getText().toString()).append("\n\n").append(detailInput.getText().toString()).toString();
					Request request = FacebookGraphRequests.createFeedPostRequest(Session.getActiveSession(), message, this.link, this.name, this.description, new FacebookFeedPostCallback(this));
					request.executeAsync();
				} else {
					pendingAction = PendingAction.POST_RESULT;
				}
				break;
			// This branch sends a like request for postId, with FacebookPostCallback handling the
			// reply.
			case POST_LIKE_COMMENT:
				if (user != null && hasPublishPermission()) {
					Request request = FacebookGraphRequests.createLikeRequest(Session.getActiveSession(), this.postId, new FacebookPostCallback(this));
					request.executeAsync();
				} else {
					pendingAction = PendingAction.POST_LIKE_COMMENT;
				}
				break;
			// Same like request on postId as above, but answered by FacebookErrorCallback.
			case POST_LIKE:
				if (user != null && hasPublishPermission()) {
					Request request = FacebookGraphRequests.createLikeRequest(Session.getActiveSession(), this.postId, new FacebookErrorCallback(this));
					request.executeAsync();
				} else {
					pendingAction = PendingAction.POST_LIKE;
				}
				break;
			// This branch needs user_likes rather than publish_actions, and it fetches like data
			// for likeObjectId.
			case CHECK_LIKE_AND_GO:
				if (user != null && hasUserLikesPermission()) {
					Request request = FacebookGraphRequests.createGetLikeRequest(Session.getActiveSession(), this.likeObjectId, new FacebookGetLikeErrorCallback(this) );
					request.executeAsync();
				} else {
					pendingAction = PendingAction.CHECK_LIKE_AND_GO;
				}
				break;
			case NONE:
				break;
		}
	}

	/**
	 * False when there is no active session; otherwise it checks the granted permission list for
	 * the exact name.
	 */
	private static boolean hasPublishPermission() {
		Session session = Session.getActiveSession();
		return (session != null && session.getPermissions().contains("publish_actions"));
	}

	private static boolean hasUserLikesPermission() {
		Session session = Session.getActiveSession();
		return (session != null && session.getPermissions().contains("user_likes"));
	}

}
