package com.calreren.sdk.android.ui

import androidx.lifecycle.Lifecycle
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOAndroidAppPermissions
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissionsInteractor
import kotlin.coroutines.resume

/**
 * Keeps the recorded permission state in line with what the system reports, checked again whenever
 * an activity resumes (the permission dialog pausing the activity must not end the wait for it).
 */
class PermissionInteractor internal constructor(
    private val perms: JGOAppPermissionsInteractor,
    private val permissionPrompts: JGOAndroidAppPermissions,
    activityInteractor: JGOAndroidActivityInteractor
) {

    init {
        activityInteractor.activityEvents.subscribe {
            if (it == Lifecycle.Event.ON_RESUME) requestPermissions()
        }
    }

    /** Checks the permissions again now (the main activity does so on every resume). */
    fun check() {
        requestPermissions()
    }

    /**
     * Each permission is reported only when the live system value differs from the recorded one,
     * so repeated events with no change notify nothing.
     */
    private fun requestPermissions() {
        if (permissionPrompts.hasPermission(JGOAppPermission.CAMERA)
            != perms.isGranted(JGOAppPermission.CAMERA)
        ) {
            perms.onPermissionChanged(JGOAppPermission.CAMERA)
        }

        if (permissionPrompts.hasPermission(JGOAppPermission.LOCATION)
            != perms.isGranted(JGOAppPermission.LOCATION)
        ) {
            perms.onPermissionChanged(JGOAppPermission.LOCATION)
        }

        if (permissionPrompts.hasPermission(JGOAppPermission.BLUETOOTH)
            != perms.isGranted(JGOAppPermission.BLUETOOTH)
        ) {
            perms.onPermissionChanged(JGOAppPermission.BLUETOOTH)
        }

        if (permissionPrompts.hasPermission(JGOAppPermission.NOTIFICATIONS)
            != perms.isGranted(JGOAppPermission.NOTIFICATIONS)
        ) {
            perms.onPermissionChanged(JGOAppPermission.NOTIFICATIONS)
        }

        // Resumes a suspended permission request after the states are synced. It is cleared before
        // the resume, so the same continuation is never resumed twice (which would throw), and the
        // next wait that the resumed request stores at once on another thread (the background
        // location prompt) is not lost.
        val pending = permissionPrompts.pendingContinuation
        permissionPrompts.pendingContinuation = null
        pending?.resume(Unit)
    }
}
