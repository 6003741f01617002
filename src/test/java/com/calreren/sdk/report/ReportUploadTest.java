/*
 * Checks that the app's own events, its start and the start scene's load, reach the ContentServer
 * in /v2/reports batches after launching the example content.
 */
package com.calreren.sdk.report;

import static org.junit.Assert.assertTrue;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J20: the events the running app records (its start, the start scene's load) reach the content
 * server stand-in in the uploader's batches.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReportUploadTest {
    @Test
    public void startAndSceneLoadAreUploaded() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            // The two events may come in separate batches; reported searches every batch received
            // so far.
            boolean uploaded = start.idleUntil(() -> start.reported("start application")
                    && start.reported("load time for 1001"), 30_000);

            // On failure the message lists every request the server received, to show what was
            // sent instead.
            assertTrue("reports received:\n" + start.requests(), uploaded);
            // Each report carries the app's version (the manifest's versionName).
            assertTrue(start.requests(), start.reported("\"description\":\"[a,1.0] start application"));
        }
    }

}
