package com.calreren.sdk.location.beacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.dialog.GeoStore;
import app.runtime.AppContainer;
import app.runtime.SdkDelegate;
import com.calreren.sdk.android.JGOApplication;
import com.calreren.sdk.property.JGOProperty;
import launch.AppStart;
import property.PropertySwitchState;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J16 beacons, from the app's start in a host app whose property supports beacons: the beacons the
 * server's /v2/fences sends (content-location: 4301 and 4302, whose major and minor numbers would
 * read alike joined without a separator) are parsed into the beacon repository, stored with the
 * property's fences, and summed up in the reports the app uploads.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = BeaconJobsTest.BeaconHostApplication.class)
public class BeaconJobsTest {
    /** A host app like com.calreren.app.JGOApplication, whose property supports beacons. */
    public static class BeaconHostApplication extends JGOApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            Map<String, String> config = new LinkedHashMap<>();
            config.put("apiKey", "examplekey");
            config.put("propName", "Example");
            config.put("supportBeacon", "true");
            JGOProperty property = new JGOProperty("bcn", config);
            init(new PropertySwitchState(property, Collections.singletonList(property), false), null, null, null);
        }
    }

    private static final String BEACON_KEY = "f7826da6-4fa2-4e98-8024-bc5b71e0893e:7:19";

    @Test
    public void fencesBeaconIsParsedStoredAndReported() throws Exception {
        File content = AppStart.content("content-location");
        try (AppStart start = AppStart.launch(content)) {
            AppContainer container = SdkDelegate.container();
            assertTrue("beacons parsed", start.idleUntil(() -> container.keyValueStore.beacons.containsKey(BEACON_KEY), 30_000));
            JGOBeacon beacon = container.keyValueStore.beacons.get(BEACON_KEY);
            assertEquals("4301", String.valueOf(beacon.fenceId));
            assertEquals(7, beacon.major);
            assertEquals(19, beacon.minor);
            assertEquals("door", beacon.label);
            assertEquals("hall", container.keyValueStore.beacons.get("f7826da6-4fa2-4e98-8024-bc5b71e0893e:71:9").label);

            GeoStore store = (GeoStore) container.fileStoreAccess;
            assertTrue("beacons stored", start.idleUntil(
                    () -> store.getBeacons(container.propertyManager.getActivePropertyCode()).containsKey(BEACON_KEY), 10_000));

            // Leaving the app uploads the reports, which now carry the beacon summary.
            start.controller.pause().stop();
            assertTrue("reports:\n" + start.requests(), start.idleUntil(() -> start.reported("beacons=2"), 30_000));
        }
    }

}
