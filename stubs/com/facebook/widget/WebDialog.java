// Stand-in for com.facebook.widget.WebDialog of the Facebook SDK (a sign-in service, not rebuilt):
// the requests dialog as a plain dialog with the message; Send answers a new request id while the
// session is open, Cancel answers a cancel.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends AlertDialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class RequestsDialogBuilder {
		private final Context context;
		private final Session session;
		private final Bundle parameters;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.session = session;
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, session, parameters, listener);
		}
	}

	private static int lastRequestId;

	WebDialog(Context context, final Session session, Bundle parameters, final OnCompleteListener listener) {
		super(context);
		setTitle("Send requests");
		setMessage(parameters.getString("message"));
		// The SDK's dialog loads the requests page in a web view and gets the request id from the
		// server; here Send answers the next number of a counter shared by all dialogs, with no
		// server call.
		setButton(BUTTON_POSITIVE, "Send", (dialog, which) -> {
			if (session == null || !session.isOpened()) {
				listener.onComplete(null, new FacebookException("The session is not open."));
				return;
			}
			Bundle values = new Bundle();
			values.putString("request", String.valueOf(++lastRequestId));
			listener.onComplete(values, null);
		});
		setButton(BUTTON_NEGATIVE, "Cancel",
				(dialog, which) -> listener.onComplete(null, new FacebookOperationCanceledException("Cancelled.")));
	}
}
