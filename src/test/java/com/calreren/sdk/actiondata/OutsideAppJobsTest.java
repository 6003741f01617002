/*
 * Drives the outside-apps scene of the served content and checks the intent each outside-app
 * action starts when its text is tapped. Every test gets its app from open(), which sets up the
 * package manager with telephony and a calendar activity before moving to the scene. Each check
 * then calls started(), which taps one text and polls the shadow application's queue of started
 * activities. Each call takes one entry from that queue, shared by all taps of a test, so the
 * checks expect each tap to start exactly one activity, in tap order.
 */
package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.provider.Settings;

import launch.AppStart;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * J9: each outside-app action, tapped in a served scene, starts its intent. The device has
 * telephony and a calendar app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OutsideAppJobsTest {
    // Three taps a launch: while the layout does not settle (open fault), its attribute updates
    // delay each further action longer.
    @Test
    public void webDialAndEmailStartTheirIntents() throws Exception {
        // Try-with-resources closes the launched app when the test ends, whether it passes or
        // fails.
        try (AppStart start = open()) {

            Intent web = started(start, "Open the web page");
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals("https://example.com/page", web.getDataString());

            Intent dial = started(start, "Call us");
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:5551234", dial.getDataString());

            Intent chooser = started(start, "Write to us");
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real mail intent in EXTRA_INTENT; if that extra were missing,
            // the next line would fail with a NullPointerException rather than an assertion.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // The subject and body travel in the mailto query, and the space in the body is
            // percent-encoded as %20.
            assertEquals("mailto:desk@example.com?subject=Hello&body=Body%20text", mail.getDataString());

        }
    }

    @Test
    public void smsAppAndMapStartTheirIntents() throws Exception {
        try (AppStart start = open()) {
            Intent sms = started(start, "Text us");
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals("smsto:5559876", sms.getDataString());
            // The message text is checked as the sms_body extra, separately from the recipient in
            // the data URI.
            assertEquals("See you", sms.getStringExtra("sms_body"));

            Intent app = started(start, "Open the other app");
            assertEquals(Intent.ACTION_VIEW, app.getAction());
            assertEquals("otherapp://start", app.getDataString());

            Intent map = started(start, "Find us");
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            // Only the scheme and the q query parameter are compared, so the rest of the geo URI
            // may differ without failing the test.
            assertEquals("geo", map.getData().getScheme());
            assertEquals("Main Street 1", map.getData().getQueryParameter("q"));

        }
    }

    @Test
    public void calendarSettingsAndShareStartTheirIntents() throws Exception {
        try (AppStart start = open()) {
            Intent event = started(start, "Save the date");
            assertEquals(Intent.ACTION_EDIT, event.getAction());
            assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
            assertEquals("Grand opening", event.getStringExtra(CalendarContract.Events.TITLE));
            // Both expected times are converted to epoch milliseconds from UTC instants, and the
            // default of 0 makes a missing extra fail the comparison.
            assertEquals(Instant.parse("2027-01-15T18:00:00Z").toEpochMilli(),
                    event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
            assertEquals(Instant.parse("2027-01-15T20:00:00Z").toEpochMilli(),
                    event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
            // The default of false means a missing HAS_ALARM extra fails the check.
            assertTrue(event.getBooleanExtra(CalendarContract.Events.HAS_ALARM, false));
            assertEquals("Main Street 1", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));

            Intent settings = started(start, "App settings");
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The expected package comes from the running activity, so it matches whatever package
            // the test build runs under.
            assertEquals("package:" + start.activity.getPackageName(), settings.getDataString());

            Intent share = started(start, "Share the page");
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("https://example.com/page", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /** The outside-apps scene on a device with telephony and a calendar app. */
    private static AppStart open() throws Exception {
        // The served content is shared with MessageJobsTest.
        AppStart start = AppStart.launch(MessageJobsTest.content());
        ShadowPackageManager packages = shadowOf(start.activity.getPackageManager());
        // The telephony feature is set before any tap, so it is already in place whenever the app
        // checks for it.
        packages.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // The calendar activity is registered for both INSERT and EDIT on the events URI, so an
        // intent with either action resolves to it.
        calendarApp(packages, Intent.ACTION_INSERT);
        calendarApp(packages, Intent.ACTION_EDIT);
        assertTrue(start.idleUntil(() -> start.findText("Outside apps") != null, 30_000));
        assertTrue(start.tap("Outside apps"));
        // On failure the message includes a dump of the current screen.
        assertTrue("scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Call us") != null, 30_000));
        return start;
    }

    /** Taps the text and returns the next activity the app started. */
    static Intent started(AppStart start, String text) {
        ShadowApplication app = shadowOf(start.activity.getApplication());
        assertTrue("tap " + text, start.tap(text));
        // A one-element array lets the lambda hand back the intent it polled, because a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        // The result of idleUntil is ignored here; the assertNotNull below reports a timeout and
        // includes the screen.
        start.idleUntil(() -> (next[0] = app.getNextStartedActivity()) != null, 20_000);
        assertNotNull("started by " + text + ":\n" + start.screen(), next[0]);
        return next[0];
    }

    /**
     * Builds a resolve entry for a calendar activity and adds it for the given action on the
     * events content URI.
     */
    private static void calendarApp(ShadowPackageManager packages, String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.calendar";
        info.activityInfo.name = "com.example.calendar.EditEvent";
        packages.addResolveInfoForIntent(new Intent(action).setData(CalendarContract.Events.CONTENT_URI), info);
    }
}
