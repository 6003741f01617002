/*
 * Launches the variables content and walks a patron through sign-in, logout and a spell in the
 * background, checking the rendered text after each step. Each tap is followed by idleUntil, which
 * polls for up to 30 seconds for the text the next state shows, and the AppStart is closed by
 * try-with-resources even when an assertion fails.
 */
package app.runtime;

import static org.junit.Assert.assertTrue;

import launch.AppStart;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J22 from the app's start: scene 5004 shows the patron a tap signs in; the logout action clears it
 * and shows scene 5005; after the app was away longer than the startup reply's return timeout
 * (60 s), it returns to the root scene.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SessionJobsTest {
    @Test
    public void logoutClearsTheUserAndAnIdleSessionReturnsToTheRoot() throws Exception {
        File content = AppStart.content("content-variables");
        try (AppStart start = AppStart.launch(content)) {
            assertTrue(start.idleUntil(() -> start.findText("Session") != null, 30_000));
            assertTrue(start.tap("Session"));
            assertTrue(start.idleUntil(() -> start.findText("Sign in") != null, 30_000));
            assertTrue(start.tap("Sign in"));
            // The screen dump is the failure message, so a missed wait shows what was rendered
            // instead.
            assertTrue("signed in:\n" + start.screen(), start.idleUntil(() -> start.findText("Patron: P7") != null, 30_000));

            assertTrue(start.tap("Log out"));
            assertTrue("signed out:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Signed out. Patron: none") != null, 30_000));

            // The activity is paused and stopped before the clock moves, so the 61 seconds pass
            // while the app is away; 61 is just past the 60 s return timeout.
            start.controller.pause().stop();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
            start.controller.start().resume();
            assertTrue("back at the root scene:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Formats") != null, 30_000));
        }
    }
}
