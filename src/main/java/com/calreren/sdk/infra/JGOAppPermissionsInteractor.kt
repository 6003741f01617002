/*
 * Keeps per-permission grant flags and location state in repository variables, and asks the
 * platform for permissions on request. onPermissionChanged is the write path: it emits the
 * permission on the event flow, asks appPermissions whether it is granted, and stores the answer
 * in the matching variable. For location it also updates device settings and the authorization
 * string. isGranted is the read path and only reads those variables back, never appPermissions.
 * promptForServices marks each named service as prompted, then asks for its permission; location
 * and bluetooth share one system prompt per call.
 */
package com.calreren.sdk.infra

import app.data.convert.BooleanConverter
import app.data.convert.EventFlow
import app.data.convert.Observable
import app.dialog.AppSettings
import app.runtime.PermissionRequester
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOAppPermission.BLUETOOTH
import com.calreren.sdk.infra.JGOAppPermission.CAMERA
import com.calreren.sdk.infra.JGOAppPermission.LOCATION
import com.calreren.sdk.infra.JGOAppPermission.LOCATION_ALWAYS
import com.calreren.sdk.infra.JGOAppPermission.NOTIFICATIONS
import com.calreren.sdk.monitor.JGOVariableValueType
import util.ext.emit

class JGOAppPermissionsInteractor(
    val logger: JGOLogger,
    val variableRepository: JGOVariableRepository,
    val deviceSettings: AppSettings,
    val appPermissions: JGOAppPermissions,
    val systemSettings: PermissionRequester
) {

    /**
     * Private so that only onPermissionChanged can emit; outside code sees it through the
     * read-only permissions observable.
     */
    private val permissionsFlow = EventFlow<JGOAppPermission>()

    // ------ OBSERVABLES --------
    val permissions: Observable<JGOAppPermission> = permissionsFlow

    // ------ VARIABLES --------
    val locationStatus = variableRepository.createInstanceVariable(
        "location_status",
        JGOVariableValueType.BooleanType.instance,
        false
    )
    /**
     * Unlike the other flags, this one starts as true, so isGranted(NOTIFICATIONS) is true until
     * the first change event says otherwise.
     */
    val pushServiceAccepted = variableRepository.createInstanceVariable(
        "push_service_accepted",
        JGOVariableValueType.BooleanType.instance,
        true
    )
    val locationServiceAccepted = variableRepository.createInstanceVariable(
        "location_service_accepted",
        JGOVariableValueType.BooleanType.instance,
        false
    )
    val cameraServiceAccepted = variableRepository.createInstanceVariable(
        "camera_service_accepted",
        JGOVariableValueType.BooleanType.instance,
        false
    )
    val bluetoothServiceAccepted = variableRepository.createInstanceVariable(
        "bluetooth_service_accepted",
        JGOVariableValueType.BooleanType.instance,
        false
    )
    /**
     * Seeded once from the access level at construction; only location change events refresh it
     * later.
     */
    val locationAuthorization = variableRepository.createInstanceVariable(
        "location_authorization",
        JGOVariableValueType.StringType.instance,
        appPermissions.accessLevel.jsonValue
    )

    /**
     * The when is used as an expression and has no else, so any new permission constant must be
     * mapped here before this compiles.
     */
    fun isGranted(perm: JGOAppPermission): Boolean {
        return BooleanConverter.isTruthy(
            when(perm) {
                CAMERA -> cameraServiceAccepted
                LOCATION -> locationServiceAccepted
                NOTIFICATIONS -> pushServiceAccepted
                BLUETOOTH -> bluetoothServiceAccepted
                // Shares the LOCATION flag, so the result follows whatever the last LOCATION event
                // stored; LOCATION_ALWAYS events never write a flag.
                LOCATION_ALWAYS -> locationServiceAccepted
            }.lastValue
        )
    }

    fun onPermissionChanged(perm: JGOAppPermission) {
        // Emitted before any variable below is written, so a subscriber that reads isGranted
        // during emission may still see the previous value.
        permissionsFlow.emit(perm)
        // The grant state comes from appPermissions, not the caller, so calling this twice for the
        // same permission just rewrites the same value.
        val granted = appPermissions.hasPermission(perm)
        when (perm) {
            CAMERA -> {
                logger.i("JGOAppPermissions") { "======= CAMERA access is ${if (granted) "granted" else "denied"}"}
                cameraServiceAccepted.assignValue(granted, true)
            }
            JGOAppPermission.LOCATION -> {
                logger.i("JGOAppPermissions") { "======= LOCATION access is ${if (granted) "granted" else "denied"}"}
                locationServiceAccepted.assignValue(granted, true)
                deviceSettings.setLocationServicesStatus(granted)
                locationStatus.assignValue(granted, true)
                // The string is read again here because a location change can also change the
                // access level.
                locationAuthorization.assignValue(appPermissions.accessLevel.jsonValue, true)

                // On denial, any stored device location is cleared as well as the flags set above.
                if (!granted) {
                    deviceSettings.clearLocation()
                }
            }
            NOTIFICATIONS -> {
                logger.i("JGOAppPermissions") { "======= NOTIFICATIONS access is ${if (granted) "granted" else "denied"}"}
                pushServiceAccepted.assignValue(granted, true)
            }
            BLUETOOTH -> {
                logger.i("JGOAppPermissions") { "======= BLUETOOTH access is ${if (granted) "granted" else "denied"}"}
                bluetoothServiceAccepted.assignValue(granted, true)
            }
            LOCATION_ALWAYS -> {
                logger.i("JGOAppPermissions") { "======= LOCATION_ALWAYS access is ${if (granted) "granted" else "denied"}"}
                locationAuthorization.assignValue(appPermissions.accessLevel.jsonValue, true)
            }
        }
    }

    /**
     * Services are matched case-insensitively and handled one by one in collection order. Unknown
     * names are ignored. For example, ["Bluetooth", "location"] requests BLUETOOTH, then marks
     * location as prompted without asking the system again.
     */
    suspend fun promptForServices(services: Collection<String>) {
        // Shared by location and bluetooth: only the first of them gets a system prompt
        var promptedLocationOrBluetooth = false
        services.forEach { service ->
            when (service.lowercase()) {
                "push" -> {
                    deviceSettings.setPromptServicePush(true)
                    // If the repository has no variable of that name, the prompted marker is
                    // skipped and the request still goes ahead.
                    variableRepository.findVariable("push_service_prompted")?.assignValue(true, true)
                    // The result of the request is not used here; the grant state reaches the
                    // variables only through a later onPermissionChanged call.
                    appPermissions.requestPermission(NOTIFICATIONS)
                }
                "location" -> {
                    deviceSettings.setPromptServiceLocation(true)
                    variableRepository.findVariable("location_service_prompted")?.assignValue(true, true)
                    if (!promptedLocationOrBluetooth) {
                        val result = appPermissions.requestPermission(LOCATION)
                        if(result) {
                            // The systemSettings follow-up runs only when the location request
                            // returned true.
                            systemSettings.requestPermission()
                        }
                    }
                    // The flag is set even when the request was skipped, so every later location
                    // or bluetooth entry in this call only records that it was prompted.
                    promptedLocationOrBluetooth = true
                }
                "bluetooth" -> {
                    deviceSettings.setPromptServiceBluetooth(true)
                    variableRepository.findVariable("bluetooth_service_prompted")?.assignValue(true, true)
                    if (!promptedLocationOrBluetooth) {
                        val result = appPermissions.requestPermission(BLUETOOTH)
                        if (result) {
                            // For bluetooth, the follow-up after a true result is checkPermission
                            // rather than requestPermission.
                            systemSettings.checkPermission()
                        }
                    }
                    promptedLocationOrBluetooth = true
                }
                "camera" -> {
                    deviceSettings.setPromptServiceCamera(true)
                    variableRepository.findVariable("camera_service_prompted")?.assignValue(true, true)
                    appPermissions.requestPermission(CAMERA)
                }
            }
        }
    }

    companion object
}
