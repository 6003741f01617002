/*
 * Checks the card scanner end to end. The app is launched with a camera feature and the camera
 * permission granted, the scan action is tapped, and the intent it starts for a result is built
 * into its own scanner activity. Text is queued on TextRecognizerImpl before each frame the
 * CameraView is made to deliver, so that frame reads the queued text. A frame without a match must
 * leave the scanner running with RESULT_CANCELED. One holding "5821" must finish it with that
 * value, which is then handed back to the main activity to be shown.
 */
package com.calreren.sdk.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calreren.sdk.R;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.otaliastudios.cameraview.CameraView;
import launch.AppStart;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

/**
 * J15 card scan itself (content-edges, scene 12000): the card scanner the app starts with the
 * action's pattern reads the camera's frames; a frame whose text holds no match leaves it
 * scanning with no result; one that holds a match returns the match as its result, which the
 * follow-up action then shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CardScannerJobsTest {
    @Test
    public void scannerReturnsTheFirstMatchOfTheTextItReads() throws Exception {
        File content = AppStart.content("content-edges");
        // The queued texts are static, so anything left from another test is cleared before
        // launch.
        TextRecognizerImpl.clearQueuedTexts();
        // The hook given to launch marks a camera as present and grants the camera permission on
        // the application.
        try (AppStart start = AppStart.launch(content, (host, application) -> {
            shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        })) {
            // "Result: none" is the scene's text before any scan has returned.
            assertTrue(start.idleUntil(() -> start.findText("Result: none") != null, 30_000));
            assertTrue(start.tap("Scan card"));
            ShadowActivity main = shadowOf(start.activity);
            ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
            // The one-element array lets the polling lambda keep the intent it found.
            // getNextStartedActivityForResult takes each entry off the queue, so it must be stored
            // when seen.
            assertTrue("card scanner started", start.idleUntil(() -> (started[0] = main.getNextStartedActivityForResult()) != null, 10_000));

            // Built from the exact intent the main activity sent, so the scanner gets the action's
            // pattern. setup() takes it through create, start and resume.
            ActivityController<JGOCardScannerActivity> controller = Robolectric.buildActivity(JGOCardScannerActivity.class, started[0].intent).setup();
            JGOCardScannerActivity scanner = controller.get();
            CameraView camera = scanner.findViewById(R.id.camera);
            // Frames are read only from 1.5 s after the start (by the wall clock).
            Thread.sleep(1_600);

            TextRecognizerImpl.queueText("VALID THRU 12/29");
            // An empty buffer sized as one 4:2:0 frame of 640 × 480 (640 × 480 × 3/2 = 460800
            // bytes). Its content is irrelevant since the recognized text is the queued one. get
            // waits up to 10 s for the frame to be processed, so the asserts see its outcome.
            camera.deliverFrame(new byte[640 * 480 * 3 / 2], 640, 480, 0).get(10, TimeUnit.SECONDS);
            assertFalse("no number, still scanning", scanner.isFinishing());
            // RESULT_CANCELED is the code an activity has before setResult is called, so nothing
            // was returned.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());

            // The first line now holds "5821", while "12/29" alone gave no match on the previous
            // frame.
            TextRecognizerImpl.queueText("CARD NO 5821 3\nVALID THRU 12/29");
            camera.deliverFrame(new byte[640 * 480 * 3 / 2], 640, 480, 0).get(10, TimeUnit.SECONDS);
            assertTrue("finished on the match", scanner.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            Intent result = shadowOf(scanner).getResultIntent();
            assertEquals("5821", result.getStringExtra("scan_result"));

            // Delivers the scanner's result to the main activity as the system would, paired with
            // the intent it was started with.
            main.receiveResult(started[0].intent, Activity.RESULT_OK, result);
            assertTrue("card value shown:\n" + start.screen(), start.idleUntil(() -> start.findText("Result: 5821") != null, 10_000));
        }
    }
}
