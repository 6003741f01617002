/*
 * Runs the example content in a host app marked debuggable, with an accelerometer added before the
 * SDK starts. A shake must open the settings dialog. Turning on its clear-data switch, entering an
 * App ID and pressing OK must clear the stored session and restart. The test proves the restart by
 * counting /v2/startup requests on the test server before and after, then reads the App ID from
 * the first new request.
 */
package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import app.dialog.AppSettings2;
import app.runtime.SdkDelegate;
import com.calreren.sdk.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * J24 from the app's start in a debuggable host app (the shipped host app with
 * FLAG_DEBUGGABLE, on a device with an accelerometer): a shake on a scene without a shake box
 * opens the internal settings dialog, and its "Clear Data" + OK clears the stored session and
 * restarts the app with the App ID entered.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = SettingsDialogJobsTest.DebugHostApplication.class)
public class SettingsDialogJobsTest {
    /** The shipped host app, built debuggable. */
    public static class DebugHostApplication extends com.calreren.app.JGOApplication {
        @Override
        public void onCreate() {
            // The flag is set before super.onCreate, so the app is already debuggable when it
            // starts.
            getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // Added before super.onCreate, so the accelerometer already exists when the app
            // starts.
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            super.onCreate();
        }
    }

    @Test
    public void shakeOpensTheSettingsDialogAndClearDataClearsTheSession() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            assertTrue(start.idleUntil(() -> start.findText("Welcome to the example app") != null, 30_000));
            // The cast gives access to the session setters on the container's settings.
            AppSettings2 settings = (AppSettings2) SdkDelegate.container().settings;
            // A known session key is stored first, so its clearing can be observed later.
            settings.setSessionKey("s-123");

            // A hard shake: the acceleration jumps well above gravity.
            SensorManager sensors = (SensorManager) start.activity.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // A reading of 30 on one axis is about three times gravity.
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 30f}).build());
            // The latest dialog must both exist and be showing.
            assertTrue("settings dialog shown", start.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 10_000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The assertion message marks this row as debug-only; it is expected here because the
            // host is debuggable.
            assertNotNull("debug-only property row", dialog.findViewById(R.id.debug_dialog_property_spinner));
            EditText server = dialog.findViewById(R.id.debug_dialog_server_edittext);
            // The server field is prefilled with the server currently in the settings.
            assertEquals(settings.getJpServer(), server.getText().toString());

            // The startup request count is taken before OK, so the restart shows as the count
            // rising past it.
            int startups = start.server.received("/v2/startup").size();
            ((SwitchMaterial) dialog.findViewById(R.id.debug_dialog_cleardata_switch)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.debug_dialog_app_id)).setText("4242");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits up to 30 s, the same as the first start, for a new startup request.
            assertTrue("restarted", start.idleUntil(() -> start.server.received("/v2/startup").size() > startups, 30_000));
            assertNull("session cleared", settings.getSessionKey());
            // The first request after OK sits at index startups: with one request before, it is at
            // index 1.
            assertEquals("the App ID entered", "4242", start.server.received("/v2/startup").get(startups).fields.get("appId"));
            assertTrue(start.idleUntil(() -> start.findText("Welcome to the example app") != null, 30_000));
        }
    }
}
