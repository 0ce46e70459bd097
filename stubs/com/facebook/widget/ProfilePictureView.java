// Stand-in for com.facebook.widget.ProfilePictureView of the Facebook SDK (a sign-in service, not
// rebuilt): a plain square, blue while a profile is set and grey without one.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {
	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setProfileId(null);
	}

	public void setProfileId(String profileId) {
		// The SDK's view fetches and shows the profile's picture; this stub only colours the
		// background.
		setBackgroundColor(profileId == null ? Color.LTGRAY : Color.rgb(59, 89, 152));
	}
}
