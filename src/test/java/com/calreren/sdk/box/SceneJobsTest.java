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
 * J4/J5 from the app's start against the content server stand-in: a
 * "^" text evaluated from a server variable the app asked for.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SceneJobsTest {
    @Test
    public void expressionTextShowsTheServerVariable() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            boolean shown = start.idleUntil(
                    () -> start.findText("Server says: Hello from the content server") != null, 30_000);

            List<ContentServer.Request> asked = start.server.received("/v2/variables");
            assertTrue("variables requested", !asked.isEmpty());
            assertEquals("[\"greeting\"]", asked.get(0).fields.get("vars"));
            assertTrue("expression text on screen:\n" + start.screen(), shown);
        }
    }
}
