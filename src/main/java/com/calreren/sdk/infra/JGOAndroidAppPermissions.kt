/*
 * Checks and requests camera, location, notification and Bluetooth permissions for the app,
 * turning Android's callback-based permission and settings flows into suspending calls.
 * requestPermission first asks hasPermission, starts the matching system dialog or settings screen
 * through the current activity, then checks again and returns that second answer. Each prompt goes
 * through runAndAwait, which parks the caller in pendingContinuation until another component
 * resumes or cancels it. Location answers come from accessLevel, which reads the fine and
 * background location grants fresh on every call.
 */
package com.calreren.sdk.infra

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.runtime.PermissionSettingsDialog
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference

class JGOAndroidAppPermissions(
    private val context: Context,
    private val activityInteractor: JGOAndroidActivityInteractor,
) : JGOAppPermissions {
    private val permissionCache = AtomicReference<Set<JGOAppPermission>?>(emptySet())
    /**
     * Holds the coroutine suspended by runAndAwait; it is public so whoever receives the
     * activity's permission result or return from settings can resume it, and it is not cleared
     * after resuming.
     */
    var pendingContinuation: CancellableContinuation<Unit>? = null
    override fun hasPermission(perm: JGOAppPermission): Boolean = when (perm) {
        JGOAppPermission.CAMERA -> isGranted(Manifest.permission.CAMERA)
        JGOAppPermission.NOTIFICATIONS -> {
            val notificationCheck = NotificationManagerCompat.from(context)
            val notificationsEnabled = notificationCheck.areNotificationsEnabled()
            // Notifications count as off if disabled app-wide; from Android O on, a channel with
            // this id set to IMPORTANCE_NONE also counts as off, but a channel that does not exist
            // yet counts as on.
            if (!notificationsEnabled) {
                false
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = nm.getNotificationChannel("CalrerenChannelId")
                if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    false
                } else {
                    true
                }
            } else {
                true
            }
        }
        JGOAppPermission.LOCATION -> isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        // "Always" location is granted only when accessLevel reaches ALWAYS, so it also needs the
        // foreground grant.
        JGOAppPermission.LOCATION_ALWAYS -> accessLevel == JGOAppPermissions.AccessLevel.ALWAYS
        // Bluetooth needs only the install-time permission; turning the adapter on is the system
        // settings' part.
        JGOAppPermission.BLUETOOTH -> isGranted(Manifest.permission.BLUETOOTH)
    }

    private fun hasGranted(perm: JGOAppPermission): Boolean = hasPermission(perm)

    /**
     * Pre-Q devices have no separate background grant, so fine location alone yields ALWAYS; below
     * Marshmallow isGranted is always true, so this is always ALWAYS there.
     */
    override val accessLevel: JGOAppPermissions.AccessLevel
        get() {
            // Without fine location, a true rationale flag means the user has already refused once
            // (DENIED); a false flag or no attached activity gives NONE.
            if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // we've at least asked about foreground
                return if (activityInteractor.activity?.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == true
                ) {
                    JGOAppPermissions.AccessLevel.DENIED
                } else {
                    JGOAppPermissions.AccessLevel.NONE
                }
            }
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                return JGOAppPermissions.AccessLevel.FOREGROUND
            }
            return JGOAppPermissions.AccessLevel.ALWAYS
        }

    /**
     * The result reflects the state after the prompt returns, not what the user tapped; with no
     * attached activity nothing is shown and the second check just repeats the first.
     */
    override suspend fun requestPermission(permission: JGOAppPermission): Boolean {
        if (hasGranted(permission)) {
            return true
        }
        when (permission) {
            JGOAppPermission.CAMERA -> {
                awaitCameraPermission()
            }
            JGOAppPermission.LOCATION -> {
                requestLocationPermission(requestCode = REQUEST_LOCATION)
            }
            JGOAppPermission.LOCATION_ALWAYS -> {
                requestLocationPermission(requestCode = REQUEST_LOCATION_ALWAYS)
            }
            JGOAppPermission.BLUETOOTH -> {
                // install-time permission: nothing to prompt for
            }
            // Notifications have no runtime dialog here; the user is sent to the app's
            // notification settings and the call resumes when pendingContinuation is completed.
            JGOAppPermission.NOTIFICATIONS -> {
                activityInteractor.activity?.let { activity ->
                    val intent = Intent()
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra(
                                Settings.EXTRA_APP_PACKAGE,
                                activity.packageName,
                            )
                        }
                        else -> {
                            // Before O the same action is used, but the package and uid travel
                            // under plain string extra keys rather than the Settings constant.
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra("app_package", activity.packageName)
                            intent.putExtra("app_uid", activity.applicationInfo.uid)
                        }
                    }
                    runAndAwait {
                        activity.startActivity(intent)
                    }
                }
            }
        }
        // Checked again because runAndAwait only waits for the dialog or screen to finish, not for
        // a grant.
        val granted = hasGranted(permission)
        if (!granted) {
            when (permission) {
                JGOAppPermission.CAMERA -> {
                    if (!hasGranted(JGOAppPermission.CAMERA) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activityInteractor.activity?.let { activity ->
                            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                // runOnUiThread takes a Runnable, so the dialog object is run on
                                // the main thread from whatever thread resumed this coroutine.
                                activity.runOnUiThread(
                                    PermissionSettingsDialog(
                                        activity,
                                    )
                                )
                            }
                        }
                    }
                }
                JGOAppPermission.LOCATION -> {
                    // noop
                }
                JGOAppPermission.LOCATION_ALWAYS -> {
                    // noop
                }
                JGOAppPermission.NOTIFICATIONS -> {
                    // noop
                }
                JGOAppPermission.BLUETOOTH -> {
                    // noop
                }
            }
        }
        return granted
    }

    private suspend fun awaitCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no activity attached the request is skipped and the caller returns without
            // suspending.
            val activity = activityInteractor.activity ?: return
            runAndAwait {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA,
                )
            }
        }
    }

    /**
     * Below Marshmallow permissions are granted at install, so any permission counts as granted.
     */
    private fun isGranted(permission: String): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Reads the app's own manifest; a package with no requested permissions yields a null array
     * and therefore false.
     */
    private fun isPermissionDeclared(permission: String): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )
        return packageInfo.requestedPermissions?.contains(permission) == true
    }

    private suspend fun requestLocationPermission(requestCode: Int) {
        when {
            // Runtime requests only exist from Marshmallow on, so older devices skip the prompt
            // entirely.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                !isPermissionDeclared(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
                // background access is not available or not declared: request foreground only
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    runAndAwait {
                        activityInteractor.activity?.requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            requestCode,
                        )
                    }
                }
            }

            // Reached only on Q or later with background location declared, so in effect on Q
            // itself, where both permissions go into a single dialog.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ||
                !isPermissionDeclared(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
                // ask for foreground and background in the same request
                runAndAwait {
                    activityInteractor.activity?.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        ),
                        requestCode,
                    )
                }
            }
            else -> {
                // On later versions background location must be requested separately after
                // foreground, so the two prompts run one after the other.
                if (!accessLevel.includesForegroundAccess) {
                    // request foreground access first
                    runAndAwait {
                        activityInteractor.activity?.requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            requestCode,
                        )
                    }
                }
                // accessLevel is read again after the first prompt: NONE, then the user grants
                // foreground, gives FOREGROUND and leads straight to the background prompt; a
                // refusal leaves NONE or DENIED and skips it.
                if (accessLevel == JGOAppPermissions.AccessLevel.FOREGROUND) {
                    // then request background access separately
                    runAndAwait {
                        activityInteractor.activity?.requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            requestCode,
                        )
                    }
                }
            }
        }
    }

    /**
     * Only one prompt may be outstanding: an earlier waiter is cancelled and gets a
     * CancellationException before the new one is stored.
     */
    private suspend fun runAndAwait(doWork: () -> Unit) {
        pendingContinuation?.cancel()
        // The continuation is stored before doWork runs, so a result that arrives during doWork
        // still finds it.
        suspendCancellableCoroutine<Unit> {
            pendingContinuation = it
            doWork()
        }
    }

    companion object {
        /**
         * Request codes passed to requestPermissions so the result callback can tell camera,
         * location and always-location requests apart.
         */
        private const val REQUEST_CAMERA = 1337
        private const val REQUEST_LOCATION = 1339
        private const val REQUEST_LOCATION_ALWAYS = 1338
    }
}
