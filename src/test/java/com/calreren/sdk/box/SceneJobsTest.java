/*
 * Launches the app on the example content against the content server and checks two start-scene
 * behaviours from outside: that the app asked the server for the "greeting" variable and showed it
 * through an expression text, and that tapping "Next scene" replaces the root scene.
 */
package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import contentserver.ContentServer;
import launch.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Jobs of the start scene, from the app's start against the content server stand-in: J4/J5 (a
 * "^" text evaluated from a server variable the app asked for) and J7 (a tap navigates).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SceneJobsTest {
    @Test
    public void expressionTextShowsTheServerVariable() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            // The result is kept rather than asserted at once, so the request checks run first and
            // a missing request fails with its own message.
            boolean shown = start.idleUntil(
                    () -> start.findText("Server says: Hello from the content server") != null, 30_000);

            // received lists the requests the server got on this path; the first one's "vars"
            // field must be a JSON array holding just "greeting".
            List<ContentServer.Request> asked = start.server.received("/v2/variables");
            assertTrue("variables requested", !asked.isEmpty());
            assertEquals("[\"greeting\"]", asked.get(0).fields.get("vars"));
            assertTrue("expression text on screen:\n" + start.screen(), shown);
        }
    }

    /** J7: a press replaces the root scene with the one its action names. */
    @Test
    public void pressReplacesTheRootScene() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            // The start scene must be on screen before the tap, or tap would find no "Next scene"
            // text.
            assertTrue(start.idleUntil(() -> start.findText("Next scene") != null, 30_000));

            assertTrue("tapped", start.tap("Next scene"));
            boolean shown = start.idleUntil(() -> start.findText("This is the second scene") != null, 30_000);

            assertTrue("second scene on screen:\n" + start.screen(), shown);
        }
    }
}
