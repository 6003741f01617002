/*
 * Launches on the edges content, taps the box whose action needs an extension, and checks that
 * nothing happened: no activity started, the same scene is still shown, and the result text is
 * unchanged.
 */
package com.calreren.sdk.infra;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J28's other branch (content-edges, scene 12000): an action type that only an extension would
 * handle ("unity"), with no extension loaded that handles it, gets no handler: its box does
 * nothing when pressed (the code's only report of it is a debug log line, written only in
 * debuggable builds).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NoExtensionJobsTest {
    @Test
    public void actionNoExtensionHandlesDoesNothing() throws Exception {
        File content = AppStart.content("content-edges");
        try (AppStart start = AppStart.launch(content)) {
            assertTrue(start.idleUntil(() -> start.findText("Unity game") != null, 30_000));

            assertTrue(start.tap("Unity game"));
            // A settle period gives any queued action time to run before the checks, so an absence
            // of effects means something.
            start.idleUntilSettled(1_000, 10_000);
            // getNextStartedActivity returns null when no intent was started, so the action did
            // not launch anything.
            assertNull("nothing started", shadowOf(start.activity).getNextStartedActivity());
            assertTrue("same scene:\n" + start.screen(), start.findText("Edge jobs") != null);
            // "Result: none" shows the action wrote nothing to the result the scene displays.
            assertTrue(start.findText("Result: none") != null);
        }
    }
}
