/*
 * Tests FacebookUploadActivity against the reset StandIns. With mode 2 and a postid, the feed
 * button is shown and the request button hidden. Logging in and tapping feed likes the post, shows
 * a success dialog and finishes the activity once its positive button is pressed. A failed me/feed
 * post after the like still ends in the success text. A mode-0 comment tapped while a publish
 * session is only being opened waits for the login, then shows the postError string with the
 * failure text.
 */
package com.gardeto.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.facebook.Session;
import com.facebook.StandIns;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.FacebookStringIds;
import unnamed.FacebookViewIds;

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
        View feedButton = activity.findViewById(FacebookViewIds.feedButton);
        // Both visibilities are checked before any click, so they are set from the mode extra
        // during setup.
        assertEquals(View.VISIBLE, feedButton.getVisibility());
        assertEquals(View.GONE, activity.findViewById(FacebookViewIds.requestButton).getVisibility());

        activity.findViewById(FacebookViewIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(FacebookViewIds.messageInput)).setText("Well done");
        feedButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StandIns.liked("post9"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // This screen words its success differently from the like screen: the target follows "to"
        // and the text ends with a full stop.
        assertTrue(message, message.matches("Posted Request completed to post9_\\d+\\."));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the dialog's click handler run, and only then is the activity finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedFeedPostAfterTheLikeStillShowsTheComment() {
        StandIns.failRequestsTo("me/feed");
        // No name and no message text are given here, so the flow must work without them.
        FacebookUploadActivity activity = Robolectric.buildActivity(FacebookUploadActivity.class, new Intent()
                .putExtra("mode", 2).putExtra("postid", "post9")).setup().get();
        activity.findViewById(FacebookViewIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(FacebookViewIds.feedButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StandIns.liked("post9"));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.matches("Posted Request completed to post9_\\d+\\."));
    }

    @Test
    public void aPendingPostThatFailsShowsTheError() {
        StandIns.failRequestsTo("me/feed");
        FacebookUploadActivity activity = Robolectric.buildActivity(FacebookUploadActivity.class, new Intent()
                .putExtra("mode", 0).putExtra("msg", "Level 3 cleared")).setup().get();
        // A publish session is built, made active and opened by hand before any click, instead of
        // through the login button.
        Session session = new Session.Builder(activity).build();
        Session.setActiveSession(session);
        session.openForPublish(new Session.OpenRequest(activity).setPermissions(Arrays.asList("publish_actions")));
        shadowOf(Looper.getMainLooper()).idle();

        // posted before the user is loaded, so the post waits for the login
        activity.findViewById(FacebookViewIds.commentButton).performClick();
        // Both clicks happen before any idle. The idle that follows lets the login complete and
        // the waiting post go out and fail.
        activity.findViewById(FacebookViewIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This screen reports failures with postError rather than errorPosting, followed by the
        // same newline and failure text.
        assertEquals(activity.getString(FacebookStringIds.postError) + "\nThe network is down.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
