package com.gardeto.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.facebook.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class FacebookUploadActivityTest {
    @Before
    public void resetFacebook() {
        StandIns.reset();
    }

    @Test
    public void modeTwoLikesAndCommentsThenShowsTheSuccessDialog() {
        FacebookUploadActivity activity = Robolectric.buildActivity(FacebookUploadActivity.class, new Intent()
                .putExtra("mode", 2).putExtra("postid", "post9").putExtra("name", "Result")).setup().get();
        View feedButton = activity.findViewById(ResourceIds.feedButton);
        assertEquals(View.VISIBLE, feedButton.getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.requestButton).getVisibility());

        activity.findViewById(ResourceIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(ResourceIds.messageInput)).setText("Well done");
        feedButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StandIns.liked("post9"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.matches("Posted Request completed to post9_\\d+\\."));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
