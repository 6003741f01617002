/*
 * Opens the extensions scene of the actions content and checks two taps. One starts the OSS
 * licences activity; the other's invoke action runs another box's press, which shows up as the
 * toast that press shows.
 */
package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** J28: an action no built-in handler takes goes to the loaded extensions; invoke runs another box's press. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExtensionJobsTest {
    /** oss_licenses is handled by the OSS licences extension, which opens the licences screen. */
    @Test
    public void licencesActionOpensTheLicencesScreen() throws Exception {
        try (AppStart start = open()) {
            // started, from OutsideAppJobsTest, gives the Intent that is checked here by its
            // component's class name.
            Intent intent = OutsideAppJobsTest.started(start, "Licences");
            assertEquals(OssLicensesMenuActivity.class.getName(), intent.getComponent().getClassName());
        }
    }

    /** invoke_handler runs the press handler of the box it names. */
    @Test
    public void invokeRunsTheTargetBoxHandler() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Invoke the target"));
            // The toast text is the target box's handler's, so its appearance shows that the
            // invoke reached it.
            assertTrue("target ran:\n" + start.screen(),
                    start.idleUntil(() -> ShadowToast.showedToast("Target handler ran"), 20_000));
        }
    }

    /**
     * Package-private so other tests can reuse it; it launches the same content as
     * MessageJobsTest, opens the extensions scene and waits for Licences, and the caller must
     * close the returned AppStart.
     */
    static AppStart open() throws Exception {
        AppStart start = AppStart.launch(MessageJobsTest.content());
        assertTrue(start.idleUntil(() -> start.findText("Extensions and social") != null, 30_000));
        assertTrue(start.tap("Extensions and social"));
        assertTrue("scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Licences") != null, 30_000));
        return start;
    }
}
