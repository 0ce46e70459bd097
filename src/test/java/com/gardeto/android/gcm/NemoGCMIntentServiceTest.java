/*
 * Robolectric tests that send push messages through PushService and check the notification the app
 * posts. A further test registers an id through IntroActivity, then drops it and checks that the
 * backend is told. setUp clears the static push callback and the ServerClient and AccountStore
 * singletons by reflection, so state from another test does not leak in.
 */
package com.gardeto.android.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import backend.BackendServer;

import com.gardeto.android.mydearbrother.IntroActivity;
import com.google.android.gsf.PushService;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GcmRegistration;

/** Push messages and ids through the app's push receiver and service. */
@RunWith(RobolectricTestRunner.class)
public class NemoGCMIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        NemoGCMIntentService.callback = null;
        for (String name : new String[] { "unnamed.ServerClient", "unnamed.AccountStore" }) {
            java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheLaunchActivity() {
        Bundle message = new Bundle();
        message.putString("ticker", "News");
        message.putString("title", "New voice");
        // The text is URL-decoded: %20 and + both become spaces, giving "Listen now today".
        message.putString("msg", "Listen%20now+today");
        PushService.send(app, message);
        // Idling the main looper runs whatever the send queued there, so the notification exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("News", notification.tickerText.toString());
        assertEquals("New voice", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Listen now today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens IntroActivity, through the intent saved in its
        // PendingIntent.
        assertEquals(IntroActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushWithABarePercentSignOrNoTextStillPostsItsNotification() {
        Bundle message = new Bundle();
        message.putString("ticker", "Sale");
        // A lone % is not valid URL encoding, and the text still shows exactly as sent.
        message.putString("msg", "50% off");
        PushService.send(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("50% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        message.putString("ticker", "Sale ends");
        // Without "msg", the notification is still posted and carries its ticker.
        message.remove("msg");
        PushService.send(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sale ends", shadowOf(manager).getAllNotifications().get(0).tickerText.toString());
    }

    @Test
    public void anIdThePushServiceDropsIsReportedToTheBackend() throws Exception {
        // Only this test needs a backend, so it starts and stops its own.
        BackendServer backend = BackendServer.start();
        try {
            // Only create() runs, so registerGcm is called by hand rather than through the launch
            // flow.
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
            intro.registerGcm();
            shadowOf(Looper.getMainLooper()).idle();
            String id = GcmRegistration.getRegistrationId(app);
            assertTrue(backend.devices().contains(id));

            PushService.unregister(app);
            shadowOf(Looper.getMainLooper()).idle();
            // Unregistering removes the id from the backend's device list.
            assertTrue(backend.devices().isEmpty());
            List<Integer> codes = backend.requestCodes();
            // The last two requests are 190 from registration, then 192 for the dropped id.
            assertEquals(Arrays.asList(190, 192), codes.subList(codes.size() - 2, codes.size()));
            // The 192 request's element 1 is an array whose item 1 is the dropped id.
            assertEquals(id, backend.requests().get(codes.size() - 1).getJSONArray(1).getString(1));
        } finally {
            backend.stop();
        }
    }
}
