/*
 * Taps one of two menu entries and inspects both scene layouts while the transition runs. layoutOf
 * climbs from a found text to the child of the root scene container that holds it, which is that
 * scene's layout. untilShown steps single frames until the transition can be observed. translateX
 * samples a view animation's matrix at its start and end. With the choreographer paused,
 * advanceFrames moves the clock to chosen times, so values and visibilities can be checked midway
 * and after the 300 ms transitions.
 */
package com.calreren.sdk.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import launch.AppStart;

import java.io.File;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J11 scene transitions, from the app's start (content-animation): the menu (scene 11000) replaces the
 * root scene with 11003 ("Arrived") with the transition argument "slide_left" or "fade". Once the
 * menu shows, frames no longer move the clock by themselves (ShadowChoreographer.setPaused): the
 * test moves it, so the transition can be read while it runs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SceneTransitionJobsTest {
    /** slide_left: the new scene slides in from the right (jgo_slide_left_in), the old one out to the left. */
    @Test
    public void slideLeftSlidesTheScenes() throws Exception {
        // The menu's layout is taken before the tap, so its outgoing animation and final
        // visibility can be read afterwards.
        try (AppStart start = openMenu()) {
            View menu = layoutOf(start.findText("Slide"));
            assertTrue(start.tap("Slide"));
            // Waits until the arrived layout carries an animation, so the slide has begun rather
            // than the scene merely existing.
            View arrived = untilShown(start, () -> {
                View layout = layoutOf(start.findText("Arrived"));
                return layout != null && layout.getAnimation() != null ? layout : null;
            });

            Animation in = arrived.getAnimation();
            assertTrue("in: " + in, in instanceof TranslateAnimation);
            assertEquals(300, in.getDuration());
            // A positive x at fraction 0 means the new layout starts offset to the right of its
            // place.
            assertTrue("comes from the right: " + startX(in, arrived), startX(in, arrived) > 0f);
            assertNotNull("the old scene slides out", menu.getAnimation());
            // A negative x at fraction 1 means the old layout ends off to the left.
            assertTrue("goes to the left: " + endX(menu.getAnimation(), menu), endX(menu.getAnimation(), menu) < 0f);

            // 400 ms is past the 300 ms duration, so both animations have ended and the old scene
            // has been hidden.
            AppStart.advanceFrames(SystemClock.uptimeMillis() + 400);
            assertEquals(View.GONE, menu.getVisibility());
            assertEquals(View.VISIBLE, arrived.getVisibility());
        }
    }

    /** fade: the new scene's alpha runs from 0 to 1 over scene_transition_fade_duration_ms (300). */
    @Test
    public void fadeFadesTheNewSceneIn() throws Exception {
        try (AppStart start = openMenu()) {
            View menu = layoutOf(start.findText("Fade"));
            assertTrue(start.tap("Fade"));
            View arrived = untilShown(start, () -> {
                View layout = layoutOf(start.findText("Arrived"));
                // An alpha below 1 shows the fade has started.
                return layout != null && layout.getAlpha() < 1f ? layout : null;
            });
            // Times are counted from here, so +150 is midway through the 300 ms fade and +400 is
            // past its end.
            long began = SystemClock.uptimeMillis();

            AppStart.advanceFrames(began + 150);
            float middle = arrived.getAlpha();
            AppStart.advanceFrames(began + 400);

            assertTrue("half way: " + middle, middle > 0f && middle < 1f);
            // A delta of 0: the fade must end at exactly 1.
            assertEquals(1f, arrived.getAlpha(), 0f);
            assertEquals(View.GONE, menu.getVisibility());
        }
    }

    private static AppStart openMenu() throws Exception {
        AppStart start = AppStart.launch(content());
        assertTrue(start.idleUntil(() -> start.findText("Slide") != null && start.findText("Fade") != null, 30_000));
        // Paused only once the menu shows, so the app's startup ran with the clock moving by
        // itself.
        ShadowChoreographer.setPaused(true);
        return start;
    }

    /** The scene layout holding view: the child of the view that holds both scene layouts. */
    private static View layoutOf(TextView text) {
        // Accepts null so callers can pass findText's result straight in.
        if (text == null) {
            return null;
        }
        View view = text;
        // Stops at the first ancestor that has more than one child and whose class name contains
        // "RootScene", returning the view just below it. Returns null if the walk reaches a parent
        // that is not a View.
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof android.view.ViewGroup && ((android.view.ViewGroup) parent).getChildCount() > 1
                    && parent.getClass().getName().contains("RootScene")) {
                return view;
            }
            view = parent;
        }
        return null;
    }

    /** Steps the clock by one frame until found (the action runs on the app's threads). */
    private static View untilShown(AppStart start, Supplier<View> find) throws InterruptedException {
        // A wall-clock limit, since stepping frames moves only the test's clock.
        long end = System.currentTimeMillis() + 30_000;
        View found;
        while ((found = find.get()) == null) {
            assertTrue("the transition began:\n" + start.screen(), System.currentTimeMillis() < end);
            AppStart.stepFrame();
            // The short sleep gives the app's other threads time to act between frames.
            Thread.sleep(10);
        }
        return found;
    }

    private static float startX(Animation animation, View view) {
        return translateX(animation, view, 0f);
    }

    private static float endX(Animation animation, View view) {
        return translateX(animation, view, 1f);
    }

    /** The x translation the animation gives view at the interpolated time fraction. */
    private static float translateX(Animation animation, View view, float fraction) {
        View parent = (View) view.getParent();
        // Relative translation values are resolved against these sizes, so the view and its parent
        // must already be laid out.
        animation.initialize(view.getWidth(), view.getHeight(), parent.getWidth(), parent.getHeight());
        // With a start time of 0, the time passed below is the elapsed time: for example, 1f × 300
        // gives the end at 300 ms.
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation((long) (fraction * animation.getDuration()), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        // The x translation entry of the transformation's 3×3 matrix.
        return values[Matrix.MTRANS_X];
    }

    private static File content() throws Exception {
        return AppStart.content("content-animation");
    }
}
