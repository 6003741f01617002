/*
 * Feeds the running app a sequence of fixes with hand-set elapsed times and, after each, checks
 * polygon 4201's status, the in_fences variable and finally the posted triggers. Age is judged by
 * elapsed time, not by delivery order: every fix is t plus a whole number of seconds, and the fix
 * at t+3 s arrives after the one at t+4 s, so it counts as older. deliver waits until each fix is
 * saved before the next one is sent, so the steps never overlap.
 */
package com.calreren.sdk.location.fences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import app.runtime.SdkDelegate;
import com.google.android.gms.location.FusedLocationProviderClient;
import contentserver.ContentServer;
import launch.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J16 rules on the fixes the location client delivers to the running app: a newer fix is saved and
 * checked against the fences, an older one is refused; polygon 4201 is entered only inside the
 * polygon (not in its enclosing circle), and a later fix outside it posts the exit.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FenceStatusRulesTest {
    /**
     * One second expressed in nanoseconds, the unit of a Location's elapsed realtime.
     */
    private static final long SECOND = 1_000_000_000L;

    @Test
    public void polygonEnterAndExitFromFixesAndAnOlderFixRefused() throws Exception {
        try (AppStart start = AppStart.launch(FenceJobsTest.content())) {
            FusedLocationProviderClient fused = FenceJobsTest.allowLocation(start);
            JGOGeofences geofences = SdkDelegate.container().geofences;
            assertTrue("fences stored", start.idleUntil(() -> geofences.getFence("4201") != null, 10_000));
            JGOFence lot = geofences.getFence("4201");
            // Starting at 100 s keeps every elapsed time positive and in a known order; for
            // example, t+4 s is 104,000,000,000 ns.
            long t = 100 * SECOND;

            // Far south, then north of the polygon but inside its enclosing circle: no enter.
            deliver(start, fused, 39.991, -75.0, t + SECOND);
            // Latitude 40.021 lies north of the polygon yet inside its enclosing circle, so only
            // the polygon test keeps the status outside.
            deliver(start, fused, 40.021, -75.005, t + 2 * SECOND);
            assertEquals(JGOFence.FENCE_STATUS_OUTSIDE, lot.status);

            // Inside the polygon: the enter.
            deliver(start, fused, 40.015, -75.005, t + 4 * SECOND);
            assertEquals(JGOFence.FENCE_STATUS_INSIDE, lot.status);
            assertEquals("[4201]", inFences());

            // An older fix outside is refused (neither saved nor checked); a newer one inside is saved.
            fused.deliverLocations(fix(39.991, -75.0, t + 3 * SECOND));
            // The older fix is sent without deliver because it is never saved and so gives nothing
            // to wait for; the status staying inside after the newer fix shows the outside fix was
            // not checked.
            deliver(start, fused, 40.016, -75.005, t + 5 * SECOND);
            assertEquals(JGOFence.FENCE_STATUS_INSIDE, lot.status);

            // Outside again: the exit.
            deliver(start, fused, 40.021, -75.005, t + 6 * SECOND);
            assertEquals(JGOFence.FENCE_STATUS_OUTSIDE, lot.status);
            assertEquals("[]", inFences());

            // Triggers are posted in the background, so the test waits for two and then pauses 500
            // ms, letting any extra trigger show up in the exact list compare.
            assertTrue("triggers posted", start.idleUntil(() -> events(start).size() >= 2, 10_000));
            start.idleUntil(() -> false, 500);
            assertEquals(List.of("4201 fence_enter", "4201 fence_exit"), events(start));
        }
    }

    /** Delivers a fix and waits until the app has saved it as last_location_fix. */
    private static void deliver(AppStart start, FusedLocationProviderClient fused, double lat, double lng, long nanos) {
        fused.deliverLocations(fix(lat, lng, nanos));
        // Matching on "latitude=" plus a trailing comma keeps 40.01 from matching 40.015; the
        // check depends on the saved value printing in that form.
        assertTrue("fix saved " + lat, start.idleUntil(() -> String.valueOf(lastFix()).contains("latitude=" + lat + ","), 10_000));
        start.idleUntil(() -> false, 300); // the fences are checked after the fix is saved
    }

    private static Object lastFix() {
        var variable = SdkDelegate.container().variableRepository.findVariable("last_location_fix");
        // The variable is missing until the first fix is saved; lastFix then returns null, which
        // prints as "null" and never matches.
        return variable == null ? null : variable.getLastValue();
    }

    private static String inFences() {
        return String.valueOf(SdkDelegate.container().variableRepository.findVariable("in_fences").getLastValue());
    }

    private static List<String> events(AppStart start) {
        List<String> events = new ArrayList<>();
        for (ContentServer.Request r : start.server.received("/v2/trigger")) {
            // Each trigger is reduced to "fence_id event", in the order the server received them.
            events.add(r.fields.get("fence_id") + " " + r.fields.get("event"));
        }
        return events;
    }

    private static Location fix(double latitude, double longitude, long nanos) {
        // Reuses the shared builder and then replaces only the elapsed time, the field the age
        // rule depends on.
        Location location = FenceJobsTest.fix(latitude, longitude);
        location.setElapsedRealtimeNanos(nanos);
        return location;
    }
}
