/*
 * Checks the trays scene's actions: toggle shows the tray, close hides it, init renders it hidden,
 * and change swaps its scene. The tests tell shown text from text that is merely present. They use
 * start.findText for visible text, and they rely on it returning null for the hidden tray. findAny
 * walks the whole view tree from the decor view and ignores visibility. open() launches the shared
 * content and moves to the trays scene; each test then taps and waits.
 */
package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J10: the tray actions show and hide the tray with its scene. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TrayJobsTest {
    /** toggle_tray shows the tray with its scene; close_tray, pressed in the tray, hides it. */
    @Test
    public void toggleShowsTheTrayAndCloseHidesIt() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Toggle the tray"));
            assertTrue("tray shown:\n" + start.screen(), start.idleUntil(() -> start.findText("Tray content") != null, 20_000));

            assertTrue(start.tap("Close me"));
            assertTrue("tray hidden:\n" + start.screen(), start.idleUntil(() -> start.findText("Tray content") == null, 20_000));
            // After hiding, the tray's text is still in the view tree, so hiding keeps the scene
            // instead of removing it.
            assertNotNull("its scene stays in the tray", findAny(start, "Tray content"));
        }
    }

    /** init_tray renders the tray's scene hidden; a toggle then shows that scene. */
    @Test
    public void initRendersTheTrayHidden() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Set up the tray"));
            // The wait uses findAny, because a tray rendered hidden never becomes visible to
            // findText.
            assertTrue("tray rendered:\n" + start.screen(), start.idleUntil(() -> findAny(start, "Tray content") != null, 20_000));
            // Checked just after the tray is known to be rendered, so a null here means hidden,
            // not missing.
            assertNull("not shown", start.findText("Tray content"));

            assertTrue(start.tap("Toggle the tray"));
            assertTrue("tray shown:\n" + start.screen(), start.idleUntil(() -> start.findText("Tray content") != null, 20_000));
        }
    }

    /** change_tray puts another scene into the shown tray. */
    @Test
    public void changePutsAnotherSceneInTheTray() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Toggle the tray"));
            assertTrue("tray shown:\n" + start.screen(), start.idleUntil(() -> start.findText("Tray content") != null, 20_000));

            assertTrue(start.tap("Change the tray"));
            assertTrue("tray changed:\n" + start.screen(), start.idleUntil(() -> start.findText("Other tray content") != null, 20_000));
            // findAny searches the whole tree, so this asserts that the old scene was removed, not
            // just hidden. The check is not polled: it expects the removal to be done by the time
            // the new content is visible.
            assertFalse("old scene gone", findAny(start, "Tray content") != null);
        }
    }

    private static AppStart open() throws Exception {
        AppStart start = AppStart.launch(MessageJobsTest.content());
        // Waits up to 30 s for the start scene's entry into the trays scene before tapping it.
        assertTrue(start.idleUntil(() -> start.findText("Trays") != null, 30_000));
        assertTrue(start.tap("Trays"));
        // On timeout the message dumps the screen.
        assertTrue("trays scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Toggle the tray") != null, 30_000));
        return start;
    }

    /** A TextView with the text anywhere in the activity's views, shown or not. */
    private static TextView findAny(AppStart start, String text) {
        // Searching from the decor view covers every view in the window, including those outside
        // the content view.
        return findAny(start.activity.getWindow().getDecorView(), text);
    }

    private static TextView findAny(View view, String text) {
        // contentEquals compares characters, so a match does not depend on the CharSequence class
        // TextView returns.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first in child order; the first match wins, so with duplicate texts the earliest
        // in the tree is returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findAny(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no TextView in the subtree has exactly this text.
        return null;
    }
}
