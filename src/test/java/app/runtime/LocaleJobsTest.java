/*
 * Walks the app through its scenes: it reads the locale on the start scene and opens scene 5002
 * through Formats to check its date, number and language texts. It then goes back, picks Deutsch
 * and checks the texts again. Last it sends the activity to the background and back, waits for the
 * new startup request and checks that the chosen locale stayed.
 */
package app.runtime;

import static org.junit.Assert.assertTrue;

import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J25 from the app's start: the startup reply's languages make en-US the app locale; a tap sets
 * the locale variable to de-DE, and the dates, numbers and language code that scene 5002 formats
 * follow it, also after the next startup.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocaleJobsTest {
    @Test
    public void formattedTextsFollowTheLocaleVariable() throws Exception {
        File content = AppStart.content("content-variables");
        try (AppStart start = AppStart.launch(content)) {
            assertTrue("start scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Locale: en-US") != null, 30_000));
            assertTrue(start.tap("Formats"));
            // en-US groups thousands with a comma and marks decimals with a point, so 1234.5 reads
            // "1,234.5"; de-DE swaps them to "1.234,5" and names the month März.
            assertTrue("en-US formats:\n" + start.screen(), start.idleUntil(() -> start.findText("Date: 9 March 2024") != null
                    && start.findText("Number: 1,234.5") != null && start.findText("Language: en") != null, 30_000));

            assertTrue(start.tap("Back"));
            assertTrue(start.idleUntil(() -> start.findText("Deutsch") != null, 30_000));
            assertTrue(start.tap("Deutsch"));
            assertTrue("locale set:\n" + start.screen(), start.idleUntil(() -> start.findText("Locale: de-DE") != null, 30_000));
            assertTrue(start.tap("Formats"));
            assertTrue("de-DE formats:\n" + start.screen(), start.idleUntil(() -> start.findText("Date: 9 März 2024") != null
                    && start.findText("Number: 1.234,5") != null && start.findText("Language: de") != null, 30_000));

            // Back in the foreground the app asks for startup again; the reply names the same
            // languages, so the chosen locale stays.
            int startups = start.server.received("/v2/startup").size();
            // The startup count taken just before lets the wait below tell that a new request came
            // in after the return to the foreground.
            start.controller.pause().stop();
            start.controller.restart().resume();
            assertTrue(start.idleUntil(() -> start.server.received("/v2/startup").size() > startups, 30_000));
            // Lets the screen settle after the startup reply before the next tap.
            start.idleUntilSettled(1_000, 10_000);
            assertTrue(start.tap("Back"));
            assertTrue(start.idleUntil(() -> start.findText("Deutsch") != null, 30_000));
            // Checked with no wait, because the Deutsch button was just found on this same scene.
            assertTrue("after the next startup:\n" + start.screen(), start.findText("Locale: de-DE") != null);
        }
    }
}
