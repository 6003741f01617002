/*
 * Launches on the rules content and taps "Both", "Third" and "Both" back to back without waiting
 * between them, then waits for the trail text. The final "-abcab" can only come out if each
 * press's actions run in order and each press waits for the one before it to finish.
 */
package com.calreren.sdk.infra;

import static org.junit.Assert.assertTrue;

import java.io.File;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The action queue runs a press's actions one after another in order (scene 13000): "Both" has a
 * pressHandler appending "a" and a secondaryPressHandler appending "b" to the same variable, each
 * reading what the one before wrote; a second press's action follows the first press's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ActionQueueRulesTest {
    @Test
    public void aPressRunsItsActionsInOrder() throws Exception {
        File content = AppStart.content("content-rules");
        try (AppStart start = AppStart.launch(content)) {
            // "Trail: -" is the variable's starting value and shows the scene is ready for taps.
            assertTrue("scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Trail: -") != null, 30_000));

            assertTrue(start.tap("Both"));
            assertTrue(start.tap("Third"));
            assertTrue(start.tap("Both"));
            // Both adds "ab", Third adds "c", Both adds "ab" again: "-" + "ab" + "c" + "ab" =
            // "-abcab". Any interleaving or lost write would give a different string.
            assertTrue("after Both, Third, Both:\n" + start.screen(), start.idleUntil(() -> start.findText("Trail: -abcab") != null, 20_000));
        }
    }
}
