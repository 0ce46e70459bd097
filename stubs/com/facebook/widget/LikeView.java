// Stand-in for com.facebook.widget.LikeView of the Facebook SDK (a sign-in service, not rebuilt):
// a Like button for the object set; a tap posts the like through the stand-in Request while a
// session is open.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

/**
 * A Button here, where the SDK's LikeView is a FrameLayout; a tap without an object id or an open
 * session does nothing.
 */
public class LikeView extends Button {
	private String objectId;

	public LikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Like on Facebook");
		setOnClickListener(view -> {
			Session session = Session.getActiveSession();
			if (objectId != null && session != null && session.isOpened()) {
				new Request(session, objectId + "/likes", null, HttpMethod.POST, null).executeAsync();
			}
		});
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
}
