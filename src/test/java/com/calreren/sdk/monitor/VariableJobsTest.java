/*
 * Runs one app session on the content-variables folder and then a restart, checking the screen
 * text at each step: the first server value, the polled new value, the values set by taps, the
 * stored value after the restart, and a content variable on a second scene. Each step waits up to
 * 30 seconds and prints the screen or the requests on failure. The steps depend on each other,
 * since Visits: 3 after the restart holds only if the taps took effect.
 */
package com.calreren.sdk.monitor;

import static org.junit.Assert.assertTrue;

import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J5 from the app's start: scene 5001 declares a server variable with a TTL of one second, a scene
 * variable and an environment variable; the server's new value reaches the screen by polling, taps
 * set the scene and environment variables, and the stored environment variable is back on screen
 * after a restart (the host Application created again reloads it from the app's store); scene
 * 5006, opened with content id c1, shows its content variable as the server has it for c1.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VariableJobsTest {
    static File content() throws Exception {
        return AppStart.content("content-variables");
    }

    @Test
    public void serverValuesArePolledAndTheStoredVariableSurvivesARestart() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue("start scene:\n" + start.screen(), start.idleUntil(() -> start.findText("News: first news") != null
                    && start.findText("Note: empty") != null && start.findText("Visits: 0") != null, 30_000));

            // The value changes on the server with no user action, so the new text can reach the
            // screen only by polling.
            start.server.setVariable("news", "second news");
            assertTrue("polled value:\n" + start.requests(),
                    start.idleUntil(() -> start.findText("News: second news") != null, 30_000));

            assertTrue(start.tap("Keep note"));
            assertTrue(start.tap("Visit"));
            assertTrue("set values:\n" + start.screen(), start.idleUntil(
                    () -> start.findText("Note: kept") != null && start.findText("Visits: 3") != null, 30_000));

            // The restart gives a new AppStart, and every later step uses it; of the earlier
            // values, only the stored Visits is checked again.
            AppStart again = start.restart();
            assertTrue("after the restart:\n" + again.screen(), again.idleUntil(
                    () -> again.findText("Visits: 3") != null, 30_000));

            assertTrue(again.tap("Story"));
            assertTrue("content variable:\n" + again.screen(), again.idleUntil(
                    () -> again.findText("Headline: Big news") != null, 30_000));
        }
    }
}
