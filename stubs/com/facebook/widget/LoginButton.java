// Stand-in for com.facebook.widget.LoginButton of the Facebook SDK (a sign-in service, not
// rebuilt): a tap opens a stand-in Session for the local user unless one is open, then fetches
// the user and hands it to the callback.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphUser;

public class LoginButton extends Button {
	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	private UserInfoChangedCallback userInfoChangedCallback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Log in with Facebook");
		setOnClickListener(view -> logIn());
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		userInfoChangedCallback = callback;
	}

	/**
	 * A tap while a session is open fetches the user again, where the SDK's button offers to log
	 * out.
	 */
	private void logIn() {
		Session session = Session.getActiveSession();
		if (session == null || !session.isOpened()) {
			session = new Session.Builder(getContext()).build();
			Session.setActiveSession(session);
			session.openForRead(new Session.OpenRequest(null));
		}
		Request.newMeRequest(session, (user, response) -> {
			setText(user == null ? "Log in with Facebook" : "Logged in");
			if (userInfoChangedCallback != null) {
				userInfoChangedCallback.onUserInfoFetched(user);
			}
		}).executeAsync();
	}
}
