/*
 * Starts content-devices on a device with a camera and granted camera permission, then checks the
 * two scan actions. Each tap must start an activity for result. The test returns a result to the
 * app through the shadow activity and waits for the value to show in the scene. The QR step runs
 * before the card step on the same activity, and each reads the next started-for-result entry.
 */
package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calreren.sdk.android.ui.JGOCardScannerActivity;
import com.journeyapps.barcodescanner.CaptureActivity;
import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

/**
 * J15 scanning from the app's start (content-devices, scene 7000): qr_scan starts ZXing's
 * capture activity and card_scan the app's card scanner; the value each hands back as its activity
 * result goes into the follow-up action (set_variable), whose value the scene then shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScanJobsTest {
    @Test
    public void scannedValuesReachTheFollowUpAction() throws Exception {
        File content = AppStart.content("content-devices");
        try (AppStart start = AppStart.launch(content, (host, application) -> {
            // A device with a camera, whose use the user has allowed.
            shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        })) {
            assertTrue(start.idleUntil(() -> start.findText("Result: none") != null, 30_000));
            ShadowActivity activity = shadowOf(start.activity);

            assertTrue(start.tap("Scan QR"));
            ShadowActivity.IntentForResult[] qr = new ShadowActivity.IntentForResult[1];
            // Polls for the next activity started for a result; the array carries it out of the
            // lambda.
            assertTrue("QR scanner started", start.idleUntil(() -> (qr[0] = activity.getNextStartedActivityForResult()) != null, 10_000));
            assertEquals(CaptureActivity.class.getName(), qr[0].intent.getComponent().getClassName());
            // The result is returned against the same intent, with the value under the SCAN_RESULT
            // key the capture activity uses.
            activity.receiveResult(qr[0].intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR-42"));
            assertTrue("QR value shown:\n" + start.screen(), start.idleUntil(() -> start.findText("Result: QR-42") != null, 10_000));

            assertTrue(start.tap("Scan card"));
            ShadowActivity.IntentForResult[] card = new ShadowActivity.IntentForResult[1];
            assertTrue("card scanner started", start.idleUntil(() -> (card[0] = activity.getNextStartedActivityForResult()) != null, 10_000));
            assertEquals(JGOCardScannerActivity.class.getName(), card[0].intent.getComponent().getClassName());
            // Only the presence of the regex extra is checked, not its pattern.
            assertNotNull("the scanner is given the pattern", card[0].intent.getSerializableExtra("regex"));
            // The card scanner's value goes under the lower-case scan_result key.
            activity.receiveResult(card[0].intent, Activity.RESULT_OK, new Intent().putExtra("scan_result", "4321"));
            assertTrue("card value shown:\n" + start.screen(), start.idleUntil(() -> start.findText("Result: 4321") != null, 10_000));
        }
    }
}
