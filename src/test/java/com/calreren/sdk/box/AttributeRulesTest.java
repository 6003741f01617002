/*
 * Launches the app on the attributes content and reads rendered view sizes to check how box
 * attributes resolve: width cycles fall back to a default, percentages follow their parent, auto
 * heights follow text, and a width read from another box follows that box when it changes. Each
 * test opens the app through open(), which waits for the "Attributes" text and a settle period,
 * then searches the decor view's tree for views by their box tag. outermost climbs from the tagged
 * view through its single-child wrappers, so size assertions read the box's full extent. AppStart
 * is closed by try-with-resources after each test.
 */
package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The attribute rules the box jobs (J2/J3) rest on, from the app's start on
 * src/test/resources/content-attributes (scene 14000; 320x470 at density 1, so pixels are scene
 * units).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AttributeRulesTest {
    /**
     * Two siblings whose widths read each other ("^parent.cycB.width" / "^parent.cycA.width")
     * and a width that reads itself: the evaluation stack catches the cycle and the attribute
     * falls back to its type's default (0), so the scene renders instead of recursing.
     */
    @Test
    public void attributeCycleFallsBackToTheTypeDefault() throws Exception {
        try (AppStart start = open()) {
            View root = start.activity.getWindow().getDecorView();
            // cycA and cycB each read the other's width, so neither can resolve and both land on
            // the default of 0.
            assertEquals(0, find(root, "text:cycA#cycA").getWidth());
            assertEquals(0, find(root, "text:cycB#cycB").getWidth());
            // "^this.width + 10": the inner read of its own width gives the default.
            assertEquals(10, find(root, "text:self#self").getWidth());
            // The screen dump is the failure message, so a missing summary line shows what was
            // drawn instead.
            assertNotNull(start.screen(), start.findText("Widths 0,0,10,100"));
        }
    }

    /**
     * Percentages take their parent's size (50% of a 200x100 box), an auto height follows its
     * text, and a width read from another box ("^parent.outer.width / 2") and the percentages
     * follow when a set_layer_property action changes that box's
     * intrinsicWidth (the size its layout is computed from; the name "width" picks the bounds key).
     */
    @Test
    public void percentagesAutoHeightsAndDependentsFollowTheirSources() throws Exception {
        try (AppStart start = open()) {
            View root = start.activity.getWindow().getDecorView();
            // The tag sits on the inner view, so the wrapper is measured to get the box's full
            // 200x100.
            View outer = outermost(find(root, "box:outer#outer"));
            View half = outermost(find(root, "box:half#half"));
            assertEquals(200, outer.getWidth());
            assertEquals(100, outer.getHeight());
            // 50% of 200x100 gives 100x50.
            assertEquals(100, half.getWidth());
            assertEquals(50, half.getHeight());
            // follow reads "^parent.outer.width / 2", so 200 / 2 = 100.
            assertEquals(100, find(root, "text:follow#follow").getWidth());

            // Only the ordering of the two heights is checked, because the exact line height
            // depends on font metrics.
            int oneLine = find(root, "text:oneLine#oneLine").getHeight();
            int twoLines = find(root, "text:twoLines#twoLines").getHeight();
            assertTrue("one line " + oneLine, oneLine > 0);
            assertTrue(oneLine + " < " + twoLines, twoLines > oneLine);

            // The tap runs the set_layer_property action; the summary line reaching 150 shows the
            // new width has propagated, and the settle after it lets the layout pass finish before
            // sizes are read.
            assertTrue(start.tap("Widen"));
            assertTrue(start.screen(), start.idleUntil(() -> start.findText("Widths 0,0,10,150") != null, 20_000));
            start.idleUntilSettled(1000, 20_000);
            // With outer now 300 wide: half is 50% of 300 = 150, its height stays 50 because
            // outer's height is still 100, and follow is 300 / 2 = 150.
            assertEquals(300, outer.getWidth());
            assertEquals(150, half.getWidth());
            assertEquals(50, half.getHeight());
            assertEquals(150, find(root, "text:follow#follow").getWidth());
        }
    }

    /**
     * Waits up to 30 s for the start scene's "Attributes" text, then for the UI to settle, so
     * layouts are final before any size is read; the caller owns the returned AppStart and must
     * close it.
     */
    private static AppStart open() throws Exception {
        AppStart start = AppStart.launch(content());
        assertTrue(start.idleUntil(() -> start.findText("Attributes") != null, 30_000));
        start.idleUntilSettled(1000, 20_000);
        return start;
    }

    /** The outermost view of a box (the tag is on its inner view; scroll wrappers hold it). */
    private static View outermost(View inner) {
        // Climbs while the parent is a ViewGroup with no tag and exactly one child; a tagged
        // parent is another box and a parent with several children is a container, so either ends
        // the climb. Example: text → untagged single-child frame → tagged flex returns the frame.
        View view = inner;
        while (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent.getTag() != null || parent.getChildCount() != 1) {
                break;
            }
            view = parent;
        }
        return view;
    }

    /** The view showing the box with this tag, or a failure naming the tag. */
    private static View find(View view, String tag) {
        // Wraps search so a missing tag fails the test at once instead of causing a
        // NullPointerException later.
        View found = search(view, tag);
        assertNotNull("no view tagged " + tag, found);
        return found;
    }

    /**
     * Depth-first, in child order; the first match wins, and null comes back when no view in the
     * subtree carries the tag. The tag is compared with equals on the string, so views with
     * non-string or null tags never match.
     */
    private static View search(View view, String tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = search(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the content directory the app is launched on.
     */
    private static File content() throws Exception {
        return AppStart.content("content-attributes");
    }
}
