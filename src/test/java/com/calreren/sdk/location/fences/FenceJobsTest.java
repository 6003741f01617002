/*
 * Drives one fence transition end to end: launch, wait for the fence list, grant location, deliver
 * a fix so the geofencing client registers the fences, then send the device's enter transition and
 * run the job service by hand. The order matters: permissions are granted only after /v2/fences
 * was requested, and geofences are expected only after the first fix. The static helpers content,
 * allowLocation, fix and ids are shared with FenceStatusRulesTest, so changing their waits or the
 * fix defaults affects both tests.
 */
package com.calreren.sdk.location.fences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import app.runtime.SdkDelegate;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import contentserver.ContentServer;
import launch.AppStart;
import runtime.SceneVariable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J16 from the app's start: the fences the server sends are registered with the device's
 * geofencing once a fix is known, and a transition the device sends to the app's receiver reaches
 * the server as a trigger and sets in_fences.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FenceJobsTest {
    /**
     * The test finds the transition among all of the app's broadcasts by this exact action string.
     */
    private static final String PROCESS_UPDATES = "com.calreren.sdk.location.fences.action.PROCESS_UPDATES";

    /** The content of this job: start scene 4001, fences.json with circles 4101, 4102 and polygon 4201. */
    static File content() {
        return AppStart.content("content-location");
    }

    /**
     * Waits for the fences, then the user allows location in the system settings and the app sees
     * it when it resumes; returns the location client once the app asks it for updates.
     */
    static FusedLocationProviderClient allowLocation(AppStart start) {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted only after the fence list was requested, so the app starts without
        // the permission and has to pick up the grant later.
        assertTrue("fences requested", start.idleUntil(() -> !start.server.received("/v2/fences").isEmpty(), 30_000));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A pause and resume plays the return from the system settings; the next wait proves the
        // app noticed the grant by registering a location callback.
        start.controller.pause().resume();
        FusedLocationProviderClient fused = LocationServices.getFusedLocationProviderClient(app);
        // Success means at least one callback is registered on the fused client.
        assertTrue("location updates requested", start.idleUntil(() -> !fused.getCallbacks().isEmpty(), 10_000));
        return fused;
    }

    @Test
    public void deviceTransitionPostsTheTriggerAndSetsInFences() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            Application app = RuntimeEnvironment.getApplication();
            FusedLocationProviderClient fused = allowLocation(start);

            // The first fix, 1 km south of circle 4101: the fences nearest to it are registered.
            Location first = fix(39.991, -75.0);
            // At 39.991 the fix lies 0.009 degrees of latitude south of 40.0, which at about 111
            // km per degree is roughly 1 km.
            fused.deliverLocations(first);
            GeofencingClient geofencing = LocationServices.getGeofencingClient(app);
            // Exactly three ids are expected, and the next line checks that they are the two
            // circles and the polygon.
            assertTrue("geofences registered", start.idleUntil(() -> ids(geofencing).size() == 3, 10_000));
            assertTrue(ids(geofencing).containsAll(List.of("4101", "4102", "4201")));
            JGOFence store = SdkDelegate.container().geofences.getFence("4101");
            // The status becomes outside only once the app has checked this fix against fence
            // 4101, so the wait proves the fix was processed and not just delivered.
            assertTrue("fix checked against the fences", start.idleUntil(() -> store.status == JGOFence.FENCE_STATUS_OUTSIDE, 10_000));
            SceneVariable<?> lastFix = SdkDelegate.container().variableRepository.findVariable("last_location_fix");
            assertNotNull("fix saved", lastFix);
            // The saved value is compared as text, so the check holds whatever type the variable
            // keeps, as long as the latitude 39.991 appears in it.
            assertTrue(String.valueOf(lastFix.getLastValue()), String.valueOf(lastFix.getLastValue()).contains("39.991"));

            // The device reports that it entered circle 4101 (seen at the time of the same fix).
            Location inside = fix(40.0, -75.0);
            // The transition is given the first fix's elapsed time, so it is seen at that fix's
            // moment and not as a newer fix.
            inside.setElapsedRealtimeNanos(first.getElapsedRealtimeNanos());
            // The transition names only 4101, and the returned list must be exactly that one id.
            assertEquals(List.of("4101"), geofencing.deliverTransition(Geofence.GEOFENCE_TRANSITION_ENTER, inside, "4101"));
            // A condition that is never true turns idleUntil into a fixed 300 ms pause, giving the
            // app time to send the broadcast.
            start.idleUntil(() -> false, 300);
            Intent transition = null;
            // The loop keeps the last matching broadcast, so if several were sent, the latest one
            // is handed to the job.
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (PROCESS_UPDATES.equals(sent.getAction())) transition = sent;
            }
            assertNotNull("transition sent to the receiver", transition);
            // The receiver hands it to the job service (job 24); the test plays the job scheduler,
            // which under Robolectric keeps the job but not its work.
            JobInfo job = shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob(24);
            assertNotNull("work enqueued", job);
            assertEquals(JGOFenceTransitionsJobIntentService.class.getName(), job.getService().getClassName());
            // Calling onHandleWork directly on a freshly created service does the work that a real
            // scheduler would start.
            Robolectric.buildService(JGOFenceTransitionsJobIntentService.class).create().get().onHandleWork(transition);

            assertTrue("trigger posted", start.idleUntil(() -> !start.server.received("/v2/trigger").isEmpty(), 10_000));
            ContentServer.Request trigger = start.server.received("/v2/trigger").get(0);
            assertEquals("4101", trigger.fields.get("fence_id"));
            assertEquals("fence_enter", trigger.fields.get("event"));
            // The location header carries the transition's position, 40.0,-75.0, and not the
            // earlier 39.991 fix.
            assertEquals("40.0,-75.0", trigger.headers.get("x-gps-location"));
            assertNotNull("location extra", trigger.fields.get("location-extra"));
            // The location extra must go out with the same value as both a field and a header.
            assertEquals(trigger.fields.get("location-extra"), trigger.headers.get("x-location-extra"));
            SceneVariable<?> inFences = SdkDelegate.container().variableRepository.findVariable("in_fences");
            // in_fences prints as a list of the ids the device is inside, here only 4101.
            assertEquals("[4101]", String.valueOf(inFences.getLastValue()));
        }
    }

    /**
     * Builds a fix with 10 m accuracy, stamped with the current wall-clock time and elapsed time;
     * callers that need a set order replace the elapsed time afterwards.
     */
    static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Collects the request ids of the geofences currently registered on the client, in the order
     * the client returns them.
     */
    static List<String> ids(GeofencingClient geofencing) {
        List<String> ids = new ArrayList<>();
        for (Geofence g : geofencing.getRegisteredGeofences()) ids.add(g.getRequestId());
        return ids;
    }
}
