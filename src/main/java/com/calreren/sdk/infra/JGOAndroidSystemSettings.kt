/*
 * Tracks whether Bluetooth is on and asks the user to turn on Bluetooth or high-accuracy location,
 * suspending callers until they answer. Both requests park one CancellableContinuation in
 * pendingContinuation. The subscription to activityInteractor.activityResults, the Play Services
 * settings listener and the manual-settings alert are what resume it and clear it again. The
 * location flow runs from checkLocationSettings to either a resolution dialog or an alert that
 * opens system location settings, whose result comes back through the same subscription. The
 * Bluetooth status variable is refreshed at construction, on every adapter state broadcast and on
 * app start or content resume.
 */
package com.calreren.sdk.infra

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.location.LocationManager
import android.provider.Settings
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.PermissionRequester
import runtime.SceneVariable
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariableValueType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.lifecycle.observeLifecycle
import util.ext.createInstanceVariable
import kotlin.coroutines.resume

/**
 * lifecycleEvents is only used inside init to register the listener, so it is not kept as a
 * property.
 */
internal class JGOAndroidSystemSettings(
    private val appContext: Application,
    private val activityInteractor: JGOAndroidActivityInteractor,
    private val variableRepository: JGOVariableRepository,
    lifecycleEvents: AppCycleObservable,
    private val logger: JGOLogger
) : PermissionRequester {
    /**
     * Holds "powered_on", "powered_off" or "unknown"; it starts as "unknown" until the last line
     * of init overwrites it.
     */
    val bluetoothStatus: SceneVariable<String> = variableRepository.createInstanceVariable(
        name = "bluetooth_status",
        type = JGOVariableValueType.StringType.instance,
        value = "unknown"
    )

    init {
        // Results are routed by request code, and codes other than the three companion constants
        // are ignored. Each branch sets pendingContinuation to null after resuming it so that the
        // next request is not refused as a duplicate.
        activityInteractor.activityResults.subscribe {
            when (it.requestCode) {
                REQUEST_ENABLE_BT -> {
                    val adapter = BluetoothAdapter.getDefaultAdapter()
                    // The result code is not consulted; the adapter is read again, so the caller
                    // gets true only if Bluetooth is actually on now.
                    pendingContinuation?.resume(adapter != null && adapter.isEnabled)
                    pendingContinuation = null
                }
                // This code comes from the Play Services resolution dialog started in
                // LocationSettingsListener.
                REQUEST_CHECK_SETTINGS -> when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        logger.debug(
                            tag = LOG_TAG
                        ) { "awaitHighAccuracyLocationEnabled(): User finished resolution request" }

                        // Even after RESULT_OK both providers are checked again, so the answer
                        // reflects the real provider state.
                        pendingContinuation?.resume(isHighAccuracyLocationEnabled())
                        pendingContinuation = null
                    }
                    Activity.RESULT_CANCELED -> {
                        logger.debug(
                            tag = LOG_TAG
                        ) { "awaitHighAccuracyLocationEnabled(): User cancelled resolution request" }

                        pendingContinuation?.resume(false)
                        pendingContinuation = null
                    }
                    else -> {
                        logger.error(
                            IllegalArgumentException("Unexpected resultCode from location settings ${it.resultCode}")
                        )

                        pendingContinuation?.resume(false)
                        pendingContinuation = null
                    }
                }
                // This code comes from the system location settings screen opened by
                // promptForLocationSettings; the answer is the providers' state when the user
                // returns.
                REQUEST_HIGH_ACCURACY_LOCATION -> {
                    val accurateLocationEnabled = isHighAccuracyLocationEnabled()

                    logger.debug(
                        tag = LOG_TAG
                    ) {
                        "awaitHighAccuracyLocationEnabled(): User returned from settings with high accuracy = $accurateLocationEnabled"
                    }

                    pendingContinuation?.resume(accurateLocationEnabled)
                    pendingContinuation = null
                }
            }
        }

        // Every adapter on/off broadcast refreshes bluetoothStatus while this receiver stays
        // registered on the application context.
        appContext.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    updateBluetoothStatus()
                }
            },
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        lifecycleEvents.observeLifecycle(object : BaseAppCycleListener() {
            override fun onAppStarted() {
                updateBluetoothStatus()
            }

            override fun onContentResumed() {
                updateBluetoothStatus()
            }
        })

        // Populate the bluetooth state immediately
        updateBluetoothStatus()
    }

    /**
     * Returns false when the device has no adapter or no activity is attached, and true at once
     * when Bluetooth is already on. Otherwise it shows the system enable-Bluetooth prompt and
     * suspends until the REQUEST_ENABLE_BT branch in init resumes it.
     */
    override suspend fun checkPermission(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        if (adapter.isEnabled) {
            return true
        }

        val activity = activityInteractor.activity ?: return false
        return suspendCancellableCoroutine { continuation ->
            // Only one request may be pending at a time
            if (pendingContinuation != null) {
                // A second caller gets false rather than overwriting the slot, which would leave
                // the first caller suspended with nothing able to resume it.
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            // Clearing the slot on cancellation lets later requests run; a result that arrives
            // afterwards finds null and resumes nothing.
            continuation.invokeOnCancellation {
                pendingContinuation = null
            }
            pendingContinuation = continuation
            val intent = Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE
            )
            activity.startActivityForResult(intent, REQUEST_ENABLE_BT)
        }
    }

    /**
     * Ensures that both GPS and network location are on. It returns true immediately if they are
     * and false if no activity is attached; otherwise it suspends until the settings check, a
     * dialog or the settings screen decides.
     */
    override suspend fun requestPermission(): Boolean {
        if (isHighAccuracyLocationEnabled()) {
            logger.debug(
                tag = LOG_TAG
            ) { "awaitHighAccuracyLocationEnabled(): Already enabled" }

            return true
        } else {
            logger.debug(
                tag = LOG_TAG
            ) { "awaitHighAccuracyLocationEnabled(): Not enabled, requesting..." }

            val activity = activityInteractor.activity ?: return false
            // Here the single-pending check is not made up front; LocationSettingsListener makes
            // it once the settings task completes.
            return suspendCancellableCoroutine { continuation ->
                val client = LocationServices.getSettingsClient(activity)
                val request = LocationRequest.create().also {
                    it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                }
                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(request).build()

                client.checkLocationSettings(settingsRequest)
                    .addOnCompleteListener(
                        LocationSettingsListener(
                            continuation = continuation,
                            settings = this,
                            activity = activity
                        )
                    )
            }
        }
    }

    /**
     * Both providers must report enabled; for example, GPS on with network off gives false. The
     * result is also false whenever no activity is attached.
     */
    fun isHighAccuracyLocationEnabled(): Boolean =
        isLocationProviderEnabled(LocationManager.GPS_PROVIDER) &&
                isLocationProviderEnabled(LocationManager.NETWORK_PROVIDER)

    fun updateBluetoothStatus() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // With no Bluetooth hardware the adapter is null, isEnabled evaluates to null, and the
        // status becomes "unknown".
        val converted = when (adapter?.isEnabled) {
            true -> "powered_on"
            false -> "powered_off"
            else -> "unknown"
        }
        bluetoothStatus.setValue(converted)
    }

    /**
     * Uses the current activity's LocationManager, so the result is false when there is no
     * activity; any exception from isProviderEnabled also yields false.
     */
    private fun isLocationProviderEnabled(provider: String): Boolean {
        val activity = activityInteractor.activity ?: return false
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            return locationManager.isProviderEnabled(provider)
        } catch (ex: Exception) {
        }

        return false
    }

    /**
     * The single shared slot for whichever Bluetooth or location request is outstanding. Any code
     * that resumes it must also set it to null.
     */
    private var pendingContinuation: CancellableContinuation<Boolean>? = null

    /**
     * Turns the outcome of the Play Services settings check into a result for the suspended
     * caller, or hands the continuation on to a dialog or the manual prompt.
     */
    private class LocationSettingsListener(
        private val continuation: CancellableContinuation<Boolean>,
        private val settings: JGOAndroidSystemSettings,
        private val activity: Activity
    ) : OnCompleteListener<LocationSettingsResponse> {
        override fun onComplete(task: Task<LocationSettingsResponse>) {
            // Only one request may be pending at a time
            if (settings.pendingContinuation != null) {
                continuation.resume(false)
                return
            }
            // Registering before inspecting the result lets the resolution dialog or the manual
            // prompt resume this continuation later through init or the alert's buttons.
            settings.pendingContinuation = continuation

            try {
                @Suppress("UNUSED_VARIABLE")
                val response = task.getResult(ApiException::class.java)
                settings.logger.debug(
                    tag = LOG_TAG
                ) { "awaitHighAccuracyLocationEnabled(): Location settings satisfied" }

                continuation.resume(true)
                settings.pendingContinuation = null
            } catch (exception: ApiException) {
                // Status codes other than these two complete the request as not enabled.
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        settings.logger.debug(
                            tag = LOG_TAG
                        ) { "awaitHighAccuracyLocationEnabled(): Resolution required, starting activity" }

                        try {
                            // The status code can say that resolution is required while the
                            // exception is not resolvable. That cast failure, and a failure to
                            // send the intent, both fall back to the manual prompt.
                            val resolvable = (exception as ResolvableApiException)
                            resolvable.startResolutionForResult(
                                activity, REQUEST_CHECK_SETTINGS
                            )
                        } catch (sendException: IntentSender.SendIntentException) {
                            settings.logger.error(sendException)
                            promptForLocationSettings(settings)
                        } catch (castException: ClassCastException) {
                            settings.logger.error(castException)
                            promptForLocationSettings(settings)
                        }
                    }
                    // No dialog can change the settings in this case, so the user is sent to the
                    // manual prompt instead.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        settings.logger.debug(
                            tag = LOG_TAG
                        ) { "awaitHighAccuracyLocationEnabled(): Settings change unavailable" }

                        promptForLocationSettings(settings)
                    }
                    else -> {
                        settings.logger.error(exception)

                        continuation.resume(false)
                        settings.pendingContinuation = null
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shows an alert whose positive button opens system location settings under
         * REQUEST_HIGH_ACCURACY_LOCATION, whose result is handled in init. The negative button or
         * dismissing the alert resumes the caller with false. Without an activity it resumes false
         * immediately.
         */
        fun promptForLocationSettings(settings: JGOAndroidSystemSettings) {
            val activity = settings.activityInteractor.activity
            if (activity != null) {
                settings.logger.debug(
                    tag = LOG_TAG
                ) { "awaitHighAccuracyLocationEnabled(): Prompting user to enable manually..." }

                // xor is true when exactly one provider is on: GPS on and network off gives the
                // high-accuracy message, while both off, or both on, gives the location-services
                // message.
                val message = when {
                    settings.isLocationProviderEnabled(LocationManager.GPS_PROVIDER) xor
                            settings.isLocationProviderEnabled(LocationManager.NETWORK_PROVIDER) ->
                        "Enable high accuracy location to continue."
                    else -> "Enable location services to continue."
                }

                // The dialog is built and shown through runOnUiThread because Android views must
                // be created on the main thread.
                activity.runOnUiThread {
                    MaterialAlertDialogBuilder(activity).setMessage(message)
                        .setPositiveButton("View Settings") { _, _ ->
                            settings.logger.debug(
                                tag = LOG_TAG
                            ) { "awaitHighAccuracyLocationEnabled(): User chose view location settings" }

                            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            activity.startActivityForResult(
                                settingsIntent,
                                REQUEST_HIGH_ACCURACY_LOCATION
                            )
                        }
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            settings.logger.debug(
                                tag = LOG_TAG
                            ) { "awaitHighAccuracyLocationEnabled(): User chose not to view location settings" }

                            settings.pendingContinuation?.resume(false)
                            settings.pendingContinuation = null
                        }
                        .setOnCancelListener {
                            settings.logger.debug(
                                tag = LOG_TAG
                            ) { "awaitHighAccuracyLocationEnabled(): User cancelled dialog" }

                            settings.pendingContinuation?.resume(false)
                            settings.pendingContinuation = null
                        }.show()
                }
            } else {
                settings.pendingContinuation?.resume(false)
                settings.pendingContinuation = null
            }
        }

        private const val LOG_TAG = "JGOSystemSettings"

        /**
         * These three codes must differ from each other, because the single activityResults
         * subscription tells the flows apart only by request code.
         */
        private const val REQUEST_ENABLE_BT = 816
        private const val REQUEST_CHECK_SETTINGS = 817
        private const val REQUEST_HIGH_ACCURACY_LOCATION = 818
    }
}
