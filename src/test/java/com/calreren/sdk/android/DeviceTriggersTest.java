/*
 * Starts content-devices and checks four device triggers in order on the same running app. The
 * accelerometer is added before launch so the app can register for it. A host observer is attached
 * in the launch callback so events sent to the host are collected. Each step acts, then waits for
 * its visible or recorded effect before the next step, because every result overwrites the same
 * "Result:" text.
 */
package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.calreren.sdk.JGOSDKEvent;
import launch.AppStart;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * J14 device triggers from the app's start (content-devices, scene 7000): a shake of the
 * accelerometer runs the shake box's action, the back key runs the hardware button box's action,
 * maximize_brightness sets the window to full brightness, and pause_calreren sends the host the
 * "jgo_pause" event.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeviceTriggersTest {
    @Test
    public void shakeKeyBrightnessAndPauseRunTheirActions() throws Exception {
        // The device's accelerometer (Robolectric's sensor manager keeps its sensors for the whole
        // test); the app registers for it when it starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before launch, so the app finds the sensor when it registers at start.
        new ShadowSensorManager().addSensor(accelerometer);
        // A copy-on-write list lets the observer add events from whichever thread delivers them
        // while the test reads the list.
        List<String> hostEvents = new CopyOnWriteArrayList<>();
        File content = AppStart.content("content-devices");
        try (AppStart start = AppStart.launch(content, (host, application) -> {
            // The host app observes the SDK's events.
            ((JGOApplication) application).getJgoSDKDelegate().addObserver((JGOSDKEvent event) -> hostEvents.add(event.getType()));
        })) {
            // "Result: none" is the scene's starting state, so each later result text shows that a
            // new action ran.
            assertTrue(start.idleUntil(() -> start.findText("Result: none") != null, 30_000));

            SensorManager sensors = (SensorManager) start.activity.getSystemService(Context.SENSOR_SERVICE);
            // A reading of 20 on each axis gives a magnitude of sqrt(3 × 400) ≈ 34.6 m/s², about
            // 3.5 times gravity.
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {20f, 20f, 20f}).build());
            assertTrue("shake ran the shake box's action:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Result: shaken") != null, 10_000));

            // A press and then a release are both sent, as a real key press would be.
            start.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            start.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue("back key ran the hardware button box's action:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Result: button") != null, 10_000));

            assertTrue(start.tap("Brighter"));
            // A window brightness of 1f is the full level.
            assertTrue("full brightness", start.idleUntil(
                    () -> start.activity.getWindow().getAttributes().screenBrightness == 1f, 10_000));

            assertTrue(start.tap("Pause"));
            // The message lists the event types received so far.
            assertTrue("host got the pause event " + hostEvents, start.idleUntil(() -> hostEvents.contains("jgo_pause"), 10_000));
        }
    }
}
