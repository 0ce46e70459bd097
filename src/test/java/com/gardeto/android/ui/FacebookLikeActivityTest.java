/*
 * Exercises FacebookLikeActivity against StandIns, which is reset before each test and can record
 * likes and fail requests to a given path. A shared helper builds the screen from an intent, logs
 * in, types a message and taps like, draining the main looper after each tap so every callback has
 * run before the assertions. The tests cover mode 4 checking a like, modes 3 and 2 liking, mode 2
 * still reporting success when the me/feed post fails, and mode 0 showing an error string followed
 * by the failure text.
 */
package com.gardeto.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.FacebookStringIds;
import unnamed.FacebookViewIds;

@RunWith(RobolectricTestRunner.class)
public class FacebookLikeActivityTest {
    @Before
    public void resetFacebook() {
        // StandIns keeps likes and failure rules in static state, so without this reset one test's
        // likes would leak into the next.
        StandIns.reset();
    }

    /** Starts the screen, logs in, and taps the like button. */
    private static ActivityController<FacebookLikeActivity> likeInMode(Intent extras) {
        ActivityController<FacebookLikeActivity> controller =
                Robolectric.buildActivity(FacebookLikeActivity.class, extras).setup();
        FacebookLikeActivity activity = controller.get();
        activity.findViewById(FacebookViewIds.loginButton).performClick();
        // Idling runs the posted callbacks, so the next step and the caller's assertions see their
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(FacebookViewIds.messageInput)).setText("Well done");
        activity.findViewById(FacebookViewIds.likeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void modeFourChecksTheLikeWithoutAFailureBeforeAndAfterModeThreeLikes() {
        // The same check intent is used both before and after a mode-3 like of page7, so the check
        // runs on an unliked object and then on a liked one.
        Intent check = new Intent().putExtra("mode", 4).putExtra("likeobjectid", "page7");
        // Tearing each run down before the next keeps only one FacebookLikeActivity alive at a
        // time.
        likeInMode(check).pause().stop().destroy();
        // No alert dialog means the check ended without showing any message.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        likeInMode(new Intent().putExtra("mode", 3).putExtra("postid", "page7")).pause().stop().destroy();
        assertTrue(StandIns.liked("page7"));

        likeInMode(check);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void modeTwoLikesThenCommentsAndShowsTheSuccessDialog() {
        likeInMode(new Intent().putExtra("mode", 2).putExtra("postid", "post9"));
        assertTrue(StandIns.liked("post9"));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The post id is the object id, an underscore and digits, so the pattern accepts any
        // numeric suffix.
        assertTrue(message, message.matches("Posted 'Request completed'. Post id: post9_\\d+"));
    }

    @Test
    public void aFailedFeedPostAfterTheLikeStillShowsTheComment() {
        // The rule is set before the screen starts, so it covers the feed post that follows the
        // like.
        StandIns.failRequestsTo("me/feed");
        likeInMode(new Intent().putExtra("mode", 2).putExtra("postid", "post9"));

        assertTrue(StandIns.liked("post9"));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The success text is still expected, so the failed feed post must not replace the
        // comment's dialog.
        assertTrue(message, message.matches("Posted 'Request completed'. Post id: post9_\\d+"));
    }

    @Test
    public void aFailedResultPostShowsTheError() {
        FacebookLikeActivity activity = Robolectric.buildActivity(FacebookLikeActivity.class,
                new Intent().putExtra("mode", 0).putExtra("msg", "Level 3 cleared")).setup().get();
        activity.findViewById(FacebookViewIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is set only after login, so only the post made by the comment button fails.
        StandIns.failRequestsTo("me/feed");

        activity.findViewById(FacebookViewIds.commentButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected text is the errorPosting string, a newline and the failure message that
        // StandIns reports.
        assertEquals(activity.getString(FacebookStringIds.errorPosting) + "\nThe network is down.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
