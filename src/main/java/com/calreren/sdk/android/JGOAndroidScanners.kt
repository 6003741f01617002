/*
 * Launches the QR or card scanner from the current activity and suspends until the scan helper
 * delivers a result. Both methods switch to the shared dispatcher and walk from the interactor's
 * activity to its scan helper. They then hand awaitScan a block that starts the scanner. If the
 * activity, delegate or helper is missing, they return null without scanning.
 */
package com.calreren.sdk.android

import android.content.Intent
import app.actions.TextResolver
import app.runtime.SdkDelegate
import app.platform.CoroutineThreads
import com.google.zxing.integration.android.IntentIntegrator
import com.calreren.sdk.android.ui.JGOCardScannerActivity
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import kotlinx.coroutines.withContext

class JGOAndroidScanners(
    private val activityInteractor: JGOAndroidActivityInteractor,
    private val threads: CoroutineThreads
) : TextResolver {
    override suspend fun qrScan(): String? {
        return withContext(threads.sharedDispatcher) {
            activityInteractor.activity
                ?.delegate
                ?.scanHelper
                ?.awaitScan {
                    // The scanning flag is set inside the activity callback, before the scanner
                    // starts.
                    activityInteractor.withActivity { mainActivity ->
                        SdkDelegate.instance.scanState.scanning = true
                        IntentIntegrator(mainActivity)
                            .setOrientationLocked(false)
                            .setPrompt(" ")
                            .initiateScan()
                    }
                }
        }
    }

    override suspend fun cardScan(regex: Regex): String? {
        return withContext(threads.sharedDispatcher) {
            activityInteractor.activity
                ?.delegate
                ?.scanHelper
                ?.awaitScan {
                    // The regex travels to the card scanner activity as an intent extra under the
                    // key "regex".
                    activityInteractor.withActivity { mainActivity ->
                        val intent = Intent(
                            mainActivity.applicationContext,
                            JGOCardScannerActivity::class.java
                        ).putExtra("regex", regex)
                        SdkDelegate.instance.scanState.scanning = true
                        // Request code of the card scanner result
                        mainActivity.startActivityForResult(
                            intent,
                            368
                        )
                    }
                }
        }
    }
}
