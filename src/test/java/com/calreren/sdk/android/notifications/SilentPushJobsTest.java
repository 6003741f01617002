/*
 * Sends two pushes that must be dropped to a backgrounded app, then brings the app forward and
 * counts the reports that reach the server's /v2/reports path. The first push has a message of
 * spaces only, and the second has a sceneId of "-1". Between them the main looper is drained and
 * the system clock moved by a second, so the two reports are told apart. The test passes once the
 * server has seen two "silent push" occurrences, the app has settled, and the notification manager
 * holds none.
 */
package com.calreren.sdk.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J18's other branch (content-edges): a push whose text is blank, or whose scene id is not a
 * scene id, posts no notification; the app reports each as a silent push to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SilentPushJobsTest {
    @Test
    public void blankTextOrBadSceneIdPostsNothingAndIsReported() throws Exception {
        // The same content folder also serves the card scanner's scene.
        File content = AppStart.content("content-edges");
        try (AppStart start = AppStart.launch(content)) {
            // The start scene must show before the app is sent to the background.
            assertTrue(start.idleUntil(() -> start.findText("Edge jobs") != null, 30_000));
            // In the background, where a push would post a notification.
            start.controller.pause().stop();
            // One service instance takes both messages in turn.
            JGOFirebaseMessagingService service = Robolectric.buildService(JGOFirebaseMessagingService.class).create().get();
            service.onMessageReceived(new RemoteMessage.Builder("app")
                    .addData("title", "Tonight").addData("message", "  ").addData("sceneId", "12001").build());
            // The app makes each report when the main looper delivers its event (on a device it runs in
            // the background too), so run it before the clock moves on: the second push's report is then
            // made a second later, as equal reports made at the same instant count as one.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // A valid title and text here, so only the sceneId of "-1" can make this push silent.
            service.onMessageReceived(new RemoteMessage.Builder("app")
                    .addData("title", "Tonight").addData("message", "Half price at the bar").addData("sceneId", "-1").build());
            // Back in the foreground, where the app uploads its reports.
            start.controller.restart().resume();
            // Counts across every request received so far, so two reports spread over separate
            // uploads still reach 2.
            boolean bothReported = start.idleUntil(() -> silentPushesReported(start.server) == 2, 30_000);
            assertTrue("both reported:\n" + start.requests(), bothReported);
            // Lets the app go quiet before checking, so a notification posted late would still be
            // seen below.
            start.idleUntilSettled(500, 5_000);
            ShadowNotificationManager notifications = shadowOf(start.activity.getSystemService(NotificationManager.class));
            assertEquals("no notification posted", 0, notifications.size());
        }
    }

    /**
     * Counts each occurrence of "silent push" in the reports field of every received request. A
     * request without that field adds nothing. For example, a field of "silent push; silent push"
     * counts 2.
     */
    private static int silentPushesReported(ContentServer server) {
        int count = 0;
        for (ContentServer.Request request : server.received("/v2/reports")) {
            String reports = request.fields.get("reports");
            // Starting at -1 when the field is missing skips the loop. Otherwise each search
            // resumes one character past the last hit and stops when indexOf returns -1.
            for (int at = reports == null ? -1 : reports.indexOf("silent push"); at >= 0; at = reports.indexOf("silent push", at + 1)) {
                count++;
            }
        }
        return count;
    }
}
