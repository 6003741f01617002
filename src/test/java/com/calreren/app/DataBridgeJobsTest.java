/*
 * Launches the network content, sets the patron id, session key and a location fix, then publishes
 * one data-request event per type. The error reporter's event count is the only output read. An
 * unchanged count means each handler found its keys, and one new event after a fix without
 * coordinates shows that the location handler ran.
 */
package com.calreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bugsnag.ErrorReportObserver;
import app.runtime.AppContainer;
import app.runtime.SdkDelegate;
import com.bugsnag.android.Client;
import com.bugsnag.android.Event;
import com.calreren.sdk.JGOSDKEvent;
import launch.AppStart;
import location.LocationFix;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J27: "jgo_get_data" events on the SDK's event flow, carrying the reply script the SDK builds
 * for a requested data type, reach the host app's observe, which hands each type to its handler.
 * The handlers read their keys and keep nothing; a key the reply lacks is reported to the error
 * reporter, which is how the test sees which handler ran.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DataBridgeJobsTest {
    @Test
    public void dataRequestsReachTheHandlerOfTheirType() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            // This content is given 60 s to show its first text, twice the other waits.
            assertTrue(start.idleUntil(() -> start.findText("Network start") != null, 60_000));
            AppContainer sdk = SdkDelegate.Companion.getComponents();
            Client reporter = ((ErrorReportObserver) sdk.logger.getErrorObserver()).client;
            sdk.remoteConfig.setPatronId("patron-7");
            sdk.remoteConfig.setSessionKey("session-7");
            // A fix with coordinates, so the location reply carries every key its handler reads.
            sdk.settings.updateLocation(new LocationFix(45.5f, -122.6f, 10f, 5f, 0f, 0f, 1_000L, "gps"));
            // Counted after the setup calls, so only reports caused by the published events are
            // compared.
            int before = reporter.getEvents().size();

            for (String type : new String[] {"apikey", "devicetoken", "location", "playerinfo", "sessionkey"}) {
                // Each event carries the reply script buildSetDataScript builds for its type, and
                // is published on the SDK's event flow.
                sdk.eventHub.events.publish(new JGOSDKEvent("jgo_get_data", sdk.dataRequests.buildSetDataScript(type)));
            }
            assertEquals("every reply carries the key its handler reads", before, reporter.getEvents().size());

            // A fix without coordinates is answered without "location-extra", which only the
            // location handler reads.
            sdk.settings.updateLocation(new LocationFix(-1000f, -1000f, 0f, 0f, 0f, 0f, 2_000L, "gps"));
            sdk.eventHub.events.publish(new JGOSDKEvent("jgo_get_data", sdk.dataRequests.buildSetDataScript("location")));

            List<Event> events = reporter.getEvents();
            // The new report sits at index before, the first event added after the baseline.
            assertEquals(before + 1, events.size());
            assertTrue(events.get(before).getOriginalError().getMessage().contains("location-extra"));
        }
    }

    private static File content() throws Exception {
        return AppStart.content("content-network");
    }
}
