/*
 * Drives one push from arrival to tap in a launched app. The app is started from a content folder
 * and sent to the background. A data-only message then goes straight into the messaging service's
 * onMessageReceived, and the notification manager's shadow is read for what was posted. Sending
 * that notification's content intent yields the started-activity intent, which is handed back to
 * the running activity through its controller so the named scene can appear. The AppStart instance
 * owns the app for the test and is closed by try-with-resources.
 */
package com.calreren.sdk.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.calreren.sdk.android.ui.JGOMainActivity;
import com.google.firebase.messaging.RemoteMessage;
import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * J18 from the app's start: a message handed to the app's messaging service posts a notification;
 * tapping it opens the scene the message names.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushJobsTest {
    /**
     * The content folder named "content-location", the one this test launches with.
     */
    static File content() {
        return AppStart.content("content-location");
    }

    @Test
    public void pushPostsANotificationThatOpensItsScene() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            Application app = RuntimeEnvironment.getApplication();
            // Waits up to 30 s for the start scene's text, so the message reaches a fully started
            // app.
            assertTrue(start.idleUntil(() -> start.findText("Location jobs") != null, 30_000));

            // In the background (the content showing would offer the push inside it instead).
            start.controller.pause().stop();
            // Only data fields are set. The asserts below expect title and message to become the
            // notification's title and text, and sceneId to reach the started intent.
            RemoteMessage message = new RemoteMessage.Builder("app")
                    .addData("title", "Tonight")
                    .addData("message", "Half price at the bar")
                    .addData("sceneId", "4002")
                    .build();
            // The service is built by Robolectric and called directly, so no messaging backend
            // takes part.
            Robolectric.buildService(JGOFirebaseMessagingService.class).create().get().onMessageReceived(message);

            ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
            // Polls up to 10 s for exactly one notification, since posting may finish after
            // onMessageReceived returns.
            assertTrue("notification posted", start.idleUntil(() -> notifications.size() == 1, 10_000));
            Notification posted = notifications.getAllNotifications().get(0);
            assertEquals("Tonight", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("Half price at the bar", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));

            // Android 12 and later refuse a pending intent that does not name its mutability.
            assertTrue(shadowOf(posted.contentIntent).isImmutable());
            // The tap: the system sends the notification's intent, which starts the app's activity.
            posted.contentIntent.send();
            // getNextStartedActivity takes the intent off the shadow's queue, so it can be read
            // only once.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull("activity started", started);
            assertEquals(JGOMainActivity.class.getName(), started.getComponent().getClassName());
            // The scene id travels as a query parameter of the intent's data URI, here the "4002"
            // put into the message.
            assertEquals("4002", started.getData().getQueryParameter("sceneId"));
            // The running (singleTask) activity gets it and comes to the front. (A fresh activity
            // from ActivityController.setup() would idle the looper until layout settles, which it
            // does not yet.)
            start.controller.newIntent(started).restart().resume();

            // The text is expected only once scene 4002 of the content folder is on screen.
            boolean shown = start.idleUntil(() -> start.findText("Offer from the push") != null, 30_000);
            assertTrue("pushed scene on screen", shown);
        }
    }
}
