/*
 * Checks a switch between two properties from start to finish. A Robolectric host Application
 * registers properties "one" and "two", each with its own API key. AppStart launches the app
 * against the ContentServer, and the test taps the switch action and waits for the second start
 * scene. The launch hook briefly makes "two" active so that its separately stored settings can
 * point at the same server, then restores "one" before the activity starts. The startup requests
 * the server records show which key the app sent before and after the switch.
 */
package com.calreren.sdk.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dialog.AppSettings2;
import app.runtime.AppContainer;
import app.runtime.SdkDelegate;
import com.calreren.sdk.android.JGOApplication;
import contentserver.ContentServer;
import launch.AppStart;
import property.PropertyCode;
import property.PropertySwitchState;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J22 property config and change property, from the app's start in a host app that ships two
 * properties ("one", the initial, and "two"): the change_property action on scene 10001
 * (content-properties) switches to "two", which the server then sees by its key, and shows the
 * scene the action names (10002) as the new property's start scene.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = PropertyJobsTest.TwoPropertyHostApplication.class)
public class PropertyJobsTest {
    /** A host app like com.calreren.app.JGOApplication that ships two properties. */
    public static class TwoPropertyHostApplication extends JGOApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            // Each property's config carries its API key, which the assertions below expect as the
            // authentication header "key=<apiKey>" on startup requests.
            JGOProperty one = new JGOProperty("one", config("one-key", "One"));
            JGOProperty two = new JGOProperty("two", config("two-key", "Two"));
            // one is the property active at start, and the list names every property the app may
            // switch to; the flag and the three nulls are passed as they stand.
            init(new PropertySwitchState(one, Arrays.asList(one, two), true), null, null, null);
        }

        /**
         * LinkedHashMap keeps the keys in insertion order; only apiKey and propName are set, so
         * every other setting takes its default.
         */
        private static Map<String, String> config(String apiKey, String name) {
            Map<String, String> config = new LinkedHashMap<>();
            config.put("apiKey", apiKey);
            config.put("propName", name);
            return config;
        }
    }

    @Test
    public void changePropertyShowsTheNewPropertysStartScene() throws Exception {
        File content = AppStart.content("content-properties");
        // As AppStart does for the initial property, the second one's settings point at the
        // content server stand-in (settings are kept per property).
        try (AppStart start = AppStart.launch(content, (host, app) -> {
            // The hook runs after AppStart has pointed the active property's settings at the
            // server but before the activity starts, so switching here shows no scene.
            AppContainer container = SdkDelegate.container();
            AppSettings2 settings = (AppSettings2) container.remoteConfig;
            JGOProperty one = container.propertyManager.getActiveProperty();
            // Settings are kept per property, so "two" is made active only to write its server
            // address; the read right after loads its store first, which would otherwise overwrite
            // the writes.
            container.propertyManager.setActiveProperty(container.propertyManager.getProperty(new PropertyCode("two")));
            settings.getJpServer(); // the first read after the switch loads that property's store
            settings.setJpServer(host);
            settings.setJpSecureConnection(false);
            settings.saveAll();
            // Switching back leaves "one" active for the launch, and the following read reloads
            // one's store so the settings match the active property again.
            container.propertyManager.setActiveProperty(one);
            settings.getJpServer(); // the first read after the switch loads that property's store
        })) {
            // 30_000 is a wall-clock timeout in milliseconds; idleUntil returns false if the start
            // scene never shows.
            assertTrue(start.idleUntil(() -> start.findText("First property start") != null, 30_000));
            // The newest startup request is the one the app sent at launch, so it must carry one's
            // key.
            assertEquals("key=one-key", last(start.server.received("/v2/startup")).headers.get("authentication"));

            // Counted before the tap, so the later check sees a startup made after the switch
            // rather than the launch's.
            int startups = start.server.received("/v2/startup").size();
            assertTrue(start.tap("Switch property"));
            assertTrue("new property's start scene:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Second property start") != null, 30_000));
            assertEquals("two", SdkDelegate.container().propertyManager.getActivePropertyCode().code);
            List<ContentServer.Request> after = start.server.received("/v2/startup");
            // A change of property makes the app start again, posting another startup request.
            assertTrue("started again", after.size() > startups);
            assertEquals("key=two-key", last(after).headers.get("authentication"));
        }
    }

    /**
     * An empty list throws IndexOutOfBoundsException, which fails the test.
     */
    private static ContentServer.Request last(List<ContentServer.Request> requests) {
        return requests.get(requests.size() - 1);
    }
}
