// Stand-in for com.facebook.Session of the Facebook SDK, a sign-in service that is not rebuilt: a
// session on this machine that opens at once with the permissions asked and tells its callbacks,
// and those of the live UiLifecycleHelpers while it is the active one, on the main looper. Only a
// test's own call (through StandIns) makes an open fail, as a cancelled login does.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		final List<String> permissions = new ArrayList<>();
		StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions.addAll(permissions);
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, String... permissions) {
			this.permissions = Arrays.asList(permissions);
		}
	}

	public static final class Builder {
		public Builder(Context context) {
		}

		/**
		 * The context is ignored; the SDK's Builder reads the app id from it.
		 */
		public Session build() {
			return new Session();
		}
	}

	private static Session activeSession;
	// the callbacks of the UiLifecycleHelpers between their onCreate and onDestroy
	static final List<StatusCallback> lifecycleCallbacks = new ArrayList<>();
	// the error the next opens end with, null while logins succeed
	static Exception openFailure;
	private final List<StatusCallback> callbacks = new ArrayList<>();
	private final List<String> permissions = new ArrayList<>();
	private SessionState state = SessionState.CREATED;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public final SessionState getState() {
		return state;
	}

	public final boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public final List<String> getPermissions() {
		return Collections.unmodifiableList(permissions);
	}

	/**
	 * Read opens grant any permission asked, publish ones included, with no login dialog; the
	 * SDK's read open refuses publish permissions.
	 */
	public final void openForRead(OpenRequest request) {
		openForPublish(request);
	}

	public final void openForPublish(OpenRequest request) {
		if (request.callback != null) {
			callbacks.add(request.callback);
		}
		if (openFailure != null) {
			state = SessionState.CLOSED_LOGIN_FAILED;
			tell(state, openFailure);
			return;
		}
		// Every permission asked is granted at once, where an SDK login lets the user decline
		// some.
		grant(request.permissions, SessionState.OPENED);
	}

	public final void requestNewPublishPermissions(NewPermissionsRequest request) {
		if (!isOpened()) {
			throw new UnsupportedOperationException("the session is not open");
		}
		grant(request.permissions, SessionState.OPENED_TOKEN_UPDATED);
	}

	private void grant(List<String> asked, final SessionState newState) {
		for (String permission : asked) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
		state = newState;
		tell(newState, null);
	}

	private void tell(final SessionState newState, final Exception exception) {
		new Handler(Looper.getMainLooper()).post(() -> {
			List<StatusCallback> told = new ArrayList<>(callbacks);
			if (this == activeSession) {
				told.addAll(lifecycleCallbacks);
			}
			for (StatusCallback callback : told) {
				callback.call(this, newState, exception);
			}
		});
	}
}
