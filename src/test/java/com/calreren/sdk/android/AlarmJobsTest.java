/*
 * Starts the example content, puts the app in the background, and checks the alarm chain. An alarm
 * aimed at JGOAlarmReceiver must be set, and firing it must lead the handler to set one later
 * alarm. The shadow alarm manager is read before and after firing, with the simulated clock moved
 * forward in between.
 */
package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * J30 from the app's start: with the app in the background an alarm is set; when it fires, its
 * broadcast reaches JGOAlarmReceiver and the app's alarm handler, which sets the next one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AlarmJobsTest {
    @Test
    public void firedAlarmReachesTheAlarmHandler() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(start.idleUntil(() -> start.findText("Next scene") != null, 30_000));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

            // Pausing and then stopping moves the activity to the background, where the alarm is
            // expected to be set.
            start.controller.pause().stop();
            // With a condition that is never true, idleUntil just runs the app's pending work for
            // 300 ms.
            start.idleUntil(() -> false, 300);
            ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
            assertNotNull("alarm set in the background", first);
            // The alarm's PendingIntent must carry an intent aimed at the receiver class.
            assertEquals(JGOAlarmReceiver.class.getName(),
                    shadowOf(first.operation).getSavedIntent().getComponent().getClassName());

            // Advances the clock by the gap to the trigger time. With a trigger at 5000 ms and
            // elapsedRealtime at 1000 ms, it moves 4000 ms, so firing happens at the time the
            // alarm asked for.
            ShadowSystemClock.advanceBy(Duration.ofMillis(first.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime()));
            alarms.fireAlarm(first);
            start.idleUntil(() -> false, 300);

            ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
            assertNotNull("the handler set the next alarm", next);
            // Strictly later, so a handler that set the same trigger time again would fail.
            assertTrue("next alarm later", next.getTriggerAtMs() > first.getTriggerAtMs());
            // Exactly one alarm is scheduled after firing, so the handler's new alarm does not
            // pile up next to another.
            assertEquals(1, alarms.getScheduledAlarms().size());
        }
    }
}
