/*
 * Launches on the location content, taps "Share location", and plays the system permission dialog
 * by hand: the activity pauses, permissions are granted or not on the shadow application, the
 * result is delivered, and the activity resumes. After a grant the prompt asks again for
 * background access, which the test refuses; the services variables are then read straight from
 * the variable repository and from the screen. After a refusal the variables are false and no
 * location updates are registered. Each answer must follow the request it replies to, because the
 * request code and permissions are taken from that request.
 */
package com.calreren.sdk.infra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import app.runtime.SdkDelegate;
import com.google.android.gms.location.LocationServices;
import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

/**
 * J17 from the app's start: the start scene's "Share location" runs prompt_for_services, the
 * system asks for location, and the user's answer lands in the services variables. The system's
 * permission dialog is played as on the device: the activity pauses, gets the result, resumes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PermissionJobsTest {
    /**
     * The request code the prompt must use; promptForLocation checks it, and answer passes it back
     * unchanged.
     */
    private static final int REQUEST_LOCATION = 1339;

    /**
     * Package access and static, so other code in the package can launch on the same content.
     */
    static File content() {
        return AppStart.content("content-location");
    }

    @Test
    public void grantedLocationSetsTheServicesVariables() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            // Location is on at high accuracy, so the settings check after the grant passes.
            LocationManager locations = (LocationManager) start.activity.getSystemService(Context.LOCATION_SERVICE);
            // Both providers must be enabled on the shadow LocationManager before the prompt, so
            // the settings check after the grant finds location available.
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            ShadowActivity.PermissionsRequest asked = promptForLocation(start);

            answer(start, asked, PackageManager.PERMISSION_GRANTED);

            // With foreground access the prompt goes on to ask for background access; the user
            // keeps it to the foreground.
            ShadowActivity activity = shadowOf(start.activity);
            // The background request is a new request object, so waiting until the last request is
            // no longer the first one (compared by identity) shows it was made.
            assertTrue("background asked", start.idleUntil(() -> activity.getLastRequestedPermission() != asked, 10_000));
            ShadowActivity.PermissionsRequest background = activity.getLastRequestedPermission();
            assertArrayEquals(new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION}, background.requestedPermissions);
            // The background request is denied, which leaves the authorization at "foreground".
            answer(start, background, PackageManager.PERMISSION_DENIED);

            // The values come from the repository, so they are checked even before the scene
            // redraws.
            assertEquals(true, value("location_service_accepted"));
            assertEquals(true, value("location_status"));
            assertEquals("foreground", value("location_authorization"));
            // The values written on the grant's resume reach the scene, though the background
            // prompt paused the activity again before the prompt action ended.
            assertTrue("shown:\n" + start.screen(), start.idleUntil(
                    () -> start.findText("locAccepted=true status=true auth=foreground") != null, 10_000));
        }
    }

    @Test
    public void refusedLocationLeavesTheServiceRefused() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            Application app = RuntimeEnvironment.getApplication();
            ShadowActivity.PermissionsRequest asked = promptForLocation(start);

            // After a refusal the system offers the rationale next time.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
            answer(start, asked, PackageManager.PERMISSION_DENIED);

            assertEquals(false, value("location_service_accepted"));
            assertEquals(false, value("location_status"));
            // An empty callback list on the fused client means no location updates were requested
            // after the refusal.
            assertTrue("no location updates", LocationServices.getFusedLocationProviderClient(app).getCallbacks().isEmpty());
        }
    }

    /** Taps "Share location" and returns the system's permission request it led to. */
    private static ShadowActivity.PermissionsRequest promptForLocation(AppStart start) {
        assertTrue(start.idleUntil(() -> start.findText("Share location") != null, 30_000));
        assertTrue("tapped", start.tap("Share location"));
        ShadowActivity activity = shadowOf(start.activity);
        // Polls because the request is made asynchronously after the tap.
        assertTrue("permission requested", start.idleUntil(() -> activity.getLastRequestedPermission() != null, 10_000));
        ShadowActivity.PermissionsRequest asked = activity.getLastRequestedPermission();
        // Exactly one permission, fine location, must be asked for, under REQUEST_LOCATION.
        assertEquals(REQUEST_LOCATION, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        return asked;
    }

    /**
     * The system dialog: the activity pauses, the user answers (a grant also gives coarse
     * location, as the system does with fine), the activity gets the result and resumes.
     */
    private static void answer(AppStart start, ShadowActivity.PermissionsRequest asked, int result) {
        // Pausing first matches the device, where the dialog covering the activity pauses it
        // before any result arrives.
        start.controller.pause();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Grants on the shadow application, so later permission checks pass; coarse location
            // is added alongside the requested permissions.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // A single result is passed for every requested permission, so this assumes a
        // one-permission request, as both requests here are.
        start.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {result});
        start.controller.resume();
        // The condition never becomes true, so this always idles the full 500 ms, letting the work
        // queued after resume run before the caller continues.
        start.idleUntil(() -> false, 500);
    }

    private static Object value(String name) {
        // Reads the variable straight from the SDK's repository and fails, with its name, if it
        // does not exist; the cast assumes it is a runtime.SceneVariable.
        Object variable = SdkDelegate.container().variableRepository.findVariable(name);
        assertNotNull(name, variable);
        return ((runtime.SceneVariable<?>) variable).getValue();
    }
}
