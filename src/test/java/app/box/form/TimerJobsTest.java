/*
 * Measures a repeating timer against the wall clock. The test records the tap time and polls the
 * shown "ticks N" text, noting when it first leaves "ticks 0". After "ticks 2" it checks that the
 * firings came no sooner than one and two durations, and that no third firing follows.
 * TimerPauseJobsTest reuses ticks.
 */
package app.box.form;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J13 timers, from the app's start against the content server stand-in (content-forms): a timer
 * box's doneHandler adds one to the scene variable "ticks", which a text shows. The timers wait
 * in real time (a delay on the app's background dispatcher), so times are the wall clock's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TimerJobsTest {
    /** Scene 6004: duration 2 s, repeat 2. */
    @Test
    public void timerFiresAfterItsDurationAndRepeats() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Timer") != null, 30_000));
            // Taken before the tap, so each measured delay is at least the real one and the lower
            // bounds hold.
            long tapped = System.currentTimeMillis();
            assertTrue(start.tap("Timer"));
            // A one-element array lets the lambda record a time, because a lambda cannot assign a
            // local variable.
            long[] firstAt = {0};
            boolean twice = start.idleUntil(() -> {
                String ticks = ticks(start);
                // Only the first poll that finds the text moved past "ticks 0" is recorded. For
                // example, a tap at t and a change first seen at t+2.1 s gives 2100 ms, which is
                // at least 2000.
                if (firstAt[0] == 0 && ticks != null && !ticks.equals("ticks 0")) {
                    firstAt[0] = System.currentTimeMillis();
                }
                return "ticks 2".equals(ticks);
            }, 30_000);
            long secondAt = System.currentTimeMillis();

            assertTrue("fired twice:\n" + start.screen(), twice);
            assertTrue("first firing not before 2 s: " + (firstAt[0] - tapped), firstAt[0] - tapped >= 2000);
            assertTrue("second firing not before 4 s: " + (secondAt - tapped), secondAt - tapped >= 4000);
            // Waits 3 s, longer than the 2 s duration, for any change; a false result means the
            // count stayed at 2.
            assertFalse("no third firing", start.idleUntil(() -> !"ticks 2".equals(ticks(start)), 3_000));
        }
    }

    /** The shown "ticks N" text, or null. */
    static String ticks(AppStart start) {
        // Returns the first shown text starting with "ticks", or null while the timer scene is not
        // shown yet.
        for (android.widget.TextView view : start.shownTexts()) {
            if (view.getText().toString().startsWith("ticks")) {
                return view.getText().toString();
            }
        }
        return null;
    }

    private static File content() throws Exception {
        return AppStart.content("content-forms");
    }
}
