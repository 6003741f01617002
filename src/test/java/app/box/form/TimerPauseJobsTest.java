/*
 * Starts the timer scene and waits for "ticks 0". It then drives the activity through pause and
 * stop with the Robolectric controller and checks that no firing comes for 5 s. After start and
 * resume, it checks that the single firing arrives at least 3 s after resume, which shows the wait
 * began again rather than carrying on.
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
 * J13 timers pause with the app (content-animation, scene 11001: duration 3 s, repeat 1; its
 * doneHandler adds one to "ticks"). Pausing the activity emits all-views-stopped, which stops the
 * timers; resuming starts them again from the beginning. Timers wait in real (wall clock) time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TimerPauseJobsTest {
    @Test
    public void timerStopsWhileTheAppIsPausedAndGoesOnAfterResume() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Timer") != null, 30_000));
            assertTrue(start.tap("Timer"));
            assertTrue(start.idleUntil(() -> "ticks 0".equals(TimerJobsTest.ticks(start)), 30_000));
            // The controller methods return the controller, so the lifecycle steps chain in order.
            start.controller.pause().stop();

            // 5 s is longer than the 3 s duration, so a timer that kept running while paused would
            // have fired.
            assertFalse("fired while paused", start.idleUntil(() -> !"ticks 0".equals(TimerJobsTest.ticks(start)), 5_000));

            start.controller.start().resume();
            // Read after resume returns, so the measured time is no more than the real time since
            // resume, and the 3000 ms bound stays a lower bound.
            long resumed = System.currentTimeMillis();
            assertTrue("fired after resume:\n" + start.screen(),
                    start.idleUntil(() -> "ticks 1".equals(TimerJobsTest.ticks(start)), 30_000));
            assertTrue("a full duration after resume", System.currentTimeMillis() - resumed >= 3000);
        }
    }

    private static File content() throws Exception {
        return AppStart.content("content-animation");
    }
}
