/*
 * Exposes a CallbackManager built from a lambda that logs each activity result at verbose level
 * and answers false for every result, so no result is ever claimed here.
 */
package app.platform.store

import android.app.Application
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReports
import com.facebook.CallbackManager

/**
 * The Facebook side of the main activity: the callback manager that every activity result is
 * offered to first. A result that belongs to no Facebook request is passed over (false).
 */
class AppEventRecorder(
    private val appContext: Application,
    private val reports: JGOReports,
    private val logger: JGOLogger,
) {
    @JvmField
    val callbackManager: CallbackManager = CallbackManager { requestCode, resultCode, _ ->
        logger.verbose(TAG) { "onActivityResult($requestCode, $resultCode): no Facebook request is waiting" }
        false
    }

    companion object {
        private const val TAG = "AppEventRecorder"
    }
}
