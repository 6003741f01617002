/*
 * Opens the animation scene, pauses the choreographer, taps an action and then moves the clock to
 * set times after the change began, sampling the animated value. alpha multiplies a view's alpha
 * with all its ancestors', so a fade set on a container still counts. arc reads the annulus view's
 * current parameters. untilChanged returns the time the change was first seen, and the midpoint
 * and end are measured from that time.
 */
package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.ui.image.ArcBox;
import launch.AppStart;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J11 animation, from the app's start against the content server stand-in (content-forms, scene
 * 6003). Once the scene shows, frames no longer move the clock by themselves
 * (ShadowChoreographer.setPaused): the test moves it, so values can be read in between.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AnimationJobsTest {
    /** "animate" the box target's opacity from 1 to 0 in 1000 ms, linear. */
    @Test
    public void animateMovesTheAttributeWithTheClock() throws Exception {
        try (AppStart start = openScene()) {
            assertTrue(start.tap("Fade"));
            // began is the time at which the drawn alpha was first seen below 1.
            long began = AppStart.untilChanged(() -> alpha(start.findLabelled("target")) < 1f);

            AppStart.advanceFrames(began + 500);
            float middle = alpha(start.findLabelled("target"));
            // 1100 ms is past the 1000 ms duration, so the animation has ended.
            AppStart.advanceFrames(began + 1100);

            // Linear from 1 to 0 over 1000 ms gives 0.5 at 500 ms. The 0.35 to 0.65 band allows
            // for the start being seen a frame late.
            assertTrue("half way: " + middle, middle > 0.35f && middle < 0.65f);
            assertEquals(0f, alpha(start.findLabelled("target")), 0f);
            // After the end, a label driven by an expression shows the attribute's final value.
            assertTrue("the attribute read by an expression:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("opacity 0.0") != null, 10_000));
        }
    }

    /** An annulus with animateChanges 1000 ms: setting its arc to 360 runs from 0 over that time. */
    @Test
    public void annulusAnimatesAnArcChange() throws Exception {
        try (AppStart start = openScene()) {
            assertTrue(start.tap("Fill"));
            // The arc starts at 0, so any positive value means the change has begun.
            long began = AppStart.untilChanged(() -> arc(start) > 0f);

            AppStart.advanceFrames(began + 500);
            float middle = arc(start);
            AppStart.advanceFrames(began + 1100);

            // Only a value strictly between the ends shows the arc moved over time instead of
            // jumping.
            assertTrue("half way: " + middle, middle > 0f && middle < 360f);
            assertEquals(360f, arc(start), 0f);
        }
    }

    private static AppStart openScene() throws Exception {
        AppStart start = AppStart.launch(content());
        assertTrue(start.idleUntil(() -> start.findText("Animation") != null, 30_000));
        assertTrue(start.tap("Animation"));
        assertTrue(start.idleUntil(() -> start.findText("Fade") != null && start.findLabelled("target") != null
                && start.findLabelled("ring") != null, 30_000));
        // Paused only after the scene is ready, so launch and navigation ran with the clock moving
        // by itself.
        ShadowChoreographer.setPaused(true);
        return start;
    }

    /** Steps the clock by one frame until changed (the action runs on the app's threads); its time. */

    private static float arc(AppStart start) {
        // Fails with a ClassCastException if the "ring" label is not on an AnnulusView.
        ArcBox.AnnulusView ring = (ArcBox.AnnulusView) start.findLabelled("ring");
        assertNotNull(ring.getParameters());
        return ring.getParameters().arc;
    }

    /** The view's alpha as drawn: its own times its parents'. */
    private static float alpha(View view) {
        float alpha = 1f;
        // Stops at the first parent that is not a View, such as the view root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            alpha *= v.getAlpha();
        }
        return alpha;
    }

    private static File content() throws Exception {
        return AppStart.content("content-forms");
    }
}
