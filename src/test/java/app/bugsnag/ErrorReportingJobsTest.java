/*
 * Launches the app on content-variables and takes the Bugsnag Client from the application's logger
 * before any tap. It then taps Errors and polls the client's events for the time zone error.
 * Finally it checks that event's severity and app metadata, and looks for the navigation
 * breadcrumb among the client's breadcrumbs.
 */
package app.bugsnag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bugsnag.android.Client;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.calreren.sdk.android.JGOApplication;
import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J21 from the app's start: a tap puts scene 5003 on the scene stack (a navigation breadcrumb with
 * its id and the stack's size), and 5003's date text names an unknown time zone; the error the app
 * logs for it reaches the host app's error reporter client with the app's metadata (property code
 * and name, root scene).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ErrorReportingJobsTest {
    @Test
    public void loggedErrorAndBreadcrumbReachTheReporter() throws Exception {
        File content = AppStart.content("content-variables");
        try (AppStart start = AppStart.launch(content)) {
            // The logger's error observer is cast to ErrorReportObserver to read its client field,
            // the Client whose events and breadcrumbs are checked below.
            Client client = ((ErrorReportObserver) ((JGOApplication) RuntimeEnvironment.getApplication())
                    .getJgoSDKDelegate().getLogger().getErrorObserver()).client;
            assertTrue(start.idleUntil(() -> start.findText("Errors") != null, 30_000));
            assertTrue(start.tap("Errors"));

            // Waits for an event whose error message names the unknown zone; the screen dump is
            // the failure message.
            assertTrue("error event:\n" + start.screen(), start.idleUntil(() -> timeZoneEvent(client) != null, 30_000));
            Event event = timeZoneEvent(client);
            // A caught error (level ERROR) is sent as a warning; only a crash (FATAL) is sent as an error.
            assertEquals(Severity.WARNING, event.getSeverity());
            // Metadata is read by section "app" and key.
            assertEquals("example", event.getMetadata("app", "propCode"));
            assertEquals("Example", event.getMetadata("app", "propName"));
            // The stack's top when the text was evaluated (5003, or 5001 if before the push).
            assertNotNull(event.getMetadata("app", "rootScene"));
            // stackSize "2" means the start scene plus 5003 were on the stack when the breadcrumb
            // was left.
            assertTrue("navigation breadcrumb", client.getBreadcrumbs().stream().anyMatch(crumb -> crumb.message.equals("Navigate")
                    && "5003".equals(crumb.metadata.get("templateId")) && "2".equals(crumb.metadata.get("stackSize"))));
        }
    }

    /**
     * Returns the first event whose original error message contains "Mars/Base", skipping events
     * whose message is null; returns null if none matches.
     */
    private static Event timeZoneEvent(Client client) {
        for (Event event : client.getEvents()) {
            String message = event.getOriginalError().getMessage();
            if (message != null && message.contains("Mars/Base")) {
                return event;
            }
        }
        return null;
    }
}
