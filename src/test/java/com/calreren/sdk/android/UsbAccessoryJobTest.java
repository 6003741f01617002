/*
 * Runs content-devices in a host app whose only property, grkt, has USB support enabled. Once the
 * server's variables have arrived, the test attaches an accessory with permission granted and
 * hands the attach intent to the main activity. It then reads the bytes the app wrote to the
 * accessory from a file in Robolectric's temp directory.
 */
package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

import com.calreren.sdk.property.JGOProperty;
import launch.AppStart;
import property.PropertySwitchState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J26 USB accessory, from the app's start in a host app whose property ("grkt") supports USB
 * (content-devices): when the accessory is attached, the main activity gets the attach intent,
 * opens the accessory and writes the account number the server sent, framed for the property.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = UsbAccessoryJobTest.UsbHostApplication.class)
public class UsbAccessoryJobTest {
    /** A host app like com.calreren.app.JGOApplication, whose property supports USB. */
    public static class UsbHostApplication extends JGOApplication {
        @Override
        public void onCreate() {
            // super.onCreate runs first; then the app is set up with a single USB-enabled
            // property.
            super.onCreate();
            Map<String, String> config = new LinkedHashMap<>();
            config.put("apiKey", "examplekey");
            config.put("propName", "Example");
            config.put("supportUSB", "true");
            JGOProperty property = new JGOProperty("grkt", config);
            // The one property is both the current entry and the only one in the list.
            init(new PropertySwitchState(property, Collections.singletonList(property), false), null, null, null);
        }
    }

    @Test
    public void attachedAccessoryIsOpenedAndGetsTheAccountNumber() throws Exception {
        File content = AppStart.content("content-devices");
        try (AppStart start = AppStart.launch(content)) {
            // Waits for the scene and for a /v2/variables request, since the written account
            // number comes from the server.
            assertTrue(start.idleUntil(() -> start.findText("Devices") != null
                    && !start.server.received("/v2/variables").isEmpty(), 30_000));

            // The arguments are manufacturer, model, description, version, URI and serial.
            UsbAccessory accessory = new UsbAccessory("Calreren", "Card writer", "writer", "1", "http://example.invalid", "42");
            UsbManager usb = (UsbManager) start.activity.getSystemService(Context.USB_SERVICE);
            shadowOf(usb).setAttachedUsbAccessory(accessory);
            // Permission is granted in advance, so opening the accessory needs no permission
            // dialog.
            shadowOf(usb).grantPermission(accessory);
            // The system hands the attach intent to the running (singleTask) main activity: it
            // pauses, gets the new intent and resumes.
            start.controller.pause();
            // The accessory travels in EXTRA_ACCESSORY, where the activity reads it from the new
            // intent.
            start.controller.newIntent(new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).putExtra(UsbManager.EXTRA_ACCESSORY, accessory));
            start.controller.resume();

            // The accessory stand-in's file is what the app's descriptor writes to.
            File written = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").toFile(), "usb-accessory-file");
            // Polls until anything has been written to the file.
            assertTrue("bytes written to the accessory", start.idleUntil(() -> written.length() > 0, 10_000));
            // The whole file is decoded as UTF-8 and compared exactly, framing included.
            assertEquals("%901000001234?", new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8));
        }
    }
}
