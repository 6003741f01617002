/*
 * Opens the expando scene of the animation content and measures the drawer's frame height while
 * the expando action runs. The first test pauses frames and steps the clock itself, reading one
 * height part way and one after the end. The second lets the animation run and waits for the
 * closed and reopened states.
 */
package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import launch.AppStart;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J11 expando, from the app's start (content-animation, scene 11002): a box "drawer" of height 0
 * holding a 60 high child; "Open" runs ["expando", "vertical", "open", drawer], which animates the
 * drawer's height to its maxChildExtentY over 500 ms (ease-out). Once "Open" shows, frames no
 * longer move the clock by themselves (ShadowChoreographer.setPaused): the test moves it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExpandoJobsTest {
    @Test
    public void expandoOpensTheBoxToItsChildrenExtent() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Expando") != null, 30_000));
            assertTrue(start.tap("Expando"));
            assertTrue(start.idleUntil(() -> start.findText("Open") != null && start.findLabelled("drawer") != null, 30_000));
            // The frame starts closed, at height 0.
            assertEquals(0, frame(start).getHeight());

            // Paused before the tap, so the animation cannot advance before its start time is
            // taken.
            ShadowChoreographer.setPaused(true);
            assertTrue(start.tap("Open"));
            // began is the clock time untilChanged returns once the height first exceeds 0; both
            // advances below are measured from it.
            long began = AppStart.untilChanged(() -> frame(start).getHeight() > 0);

            // 200 ms into the 500 ms animation, the height must lie strictly between 0 and 60.
            AppStart.advanceFrames(began + 200);
            int middle = frame(start).getHeight();
            // 600 ms is past the 500 ms duration, so the height must have settled at 60.
            AppStart.advanceFrames(began + 600);

            assertTrue("part way: " + middle, middle > 0 && middle < 60);
            assertEquals(60, frame(start).getHeight());
            assertTrue("the attribute read by an expression:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("height 60") != null, 10_000));
        }
    }

    /** "toggle" closes an open box to 0, and the next toggle opens it again to the height it had. */
    @Test
    public void expandoToggleClosesAndReopens() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Expando") != null, 30_000));
            assertTrue(start.tap("Expando"));
            assertTrue(start.idleUntil(() -> start.findText("Open") != null && start.findLabelled("drawer") != null, 30_000));
            // This test never pauses frames, so it waits on the end states instead of stepping the
            // clock.
            assertTrue(start.tap("Open"));
            assertTrue(start.idleUntil(() -> start.findText("height 60") != null, 10_000));

            assertTrue(start.tap("Toggle"));
            // Both the expression text and the frame must reach 0 before the wait ends.
            assertTrue("closed:\n" + start.screen(), start.idleUntil(() -> start.findText("height 0") != null
                    && frame(start).getHeight() == 0, 10_000));
            assertTrue(start.tap("Toggle"));
            // The second toggle must bring back the 60 the box had before it closed.
            assertTrue("reopened:\n" + start.screen(), start.idleUntil(() -> start.findText("height 60") != null
                    && frame(start).getHeight() == 60, 10_000));
        }
    }

    /** Steps the clock by one frame until changed (the action runs on the app's threads); its time. */

    /** The drawer's frame: the labelled view is its content, inside two scroll views. */
    private static View frame(AppStart start) {
        // Two getParent calls climb two levels from the labelled content to the frame; a change in
        // that nesting would make this return another view.
        return (View) start.findLabelled("drawer").getParent().getParent();
    }

    private static File content() throws Exception {
        return AppStart.content("content-animation");
    }
}
