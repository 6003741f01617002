/*
 * Registers fences with the Play services geofencing client and removes them again, registering
 * each fence as a circular geofence whose transitions go to one broadcast receiver. addFences
 * checks the location permission, builds one request and awaits it, then turns failures into SDK
 * exceptions by status code. clear removes whatever was registered with the same PendingIntent, so
 * getPendingIntent must build an equal intent on every call. Every client task is awaited through
 * awaitCompletion, whose three listeners resume the suspended coroutine.
 */
package com.calreren.sdk.location.fences

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.calreren.sdk.android.JGOFenceTransitionsBroadcastReceiver
import com.calreren.sdk.geometry.JGOCircle
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissions
import fence.FenceStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

public class JGOAndroidDeviceGeofences(
    private val appContext: Application,
    private val appPermissions: JGOAppPermissions
) : FenceStore {
    /**
     * Returns a constant rather than the number of fences currently registered.
     */
    override fun count(): Int = 75

    override suspend fun removeFences(fences: List<JGOFence>) {
        // Request ids are the fence ids as strings, the same form addFences uses, so these ids
        // match the registered geofences.
        getClient().removeGeofences(fences.map { it.fenceId.toString() }).awaitCompletion()
    }

    @SuppressLint("MissingPermission")
    override suspend fun addFences(fences: List<JGOFence>) {
        // Without location permission this returns quietly and registers nothing, rather than
        // throwing.
        if (!appPermissions.hasPermission(JGOAppPermission.LOCATION)) {
            return
        }

        // With an enter trigger, a device already inside a fence when it is added gets an enter
        // event at once.
        val fenceRequest = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .apply {
                val geofencesToAdd = fences.mapNotNull { fence ->
                    // Polygons are registered by their smallest enclosing circle
                    val circle: JGOCircle? = when (fence.type) {
                        JGOFence.FENCE_TYPE_CIRCLE -> (fence as JGOCircleFence).circle
                        JGOFence.FENCE_TYPE_POLYGON -> (fence as JGOPolygonFence).polygon.smallestEnclosingCircle
                        else -> null
                    }
                    // A circle with zero or negative radius is skipped as well, so a polygon whose
                    // enclosing circle has radius 0 registers nothing.
                    if (circle != null && circle.radius > 0) {
                        Geofence.Builder()
                            .setRequestId(fence.fenceId.toString())
                            .setCircularRegion(
                                circle.center.latitude,
                                circle.center.longitude,
                                circle.radius.toFloat()
                            )
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER + Geofence.GEOFENCE_TRANSITION_EXIT)
                            .setNotificationResponsiveness(0)
                            .build()
                    } else {
                        null
                    }
                }
                // This return leaves addFences itself, not just the apply block, so the client is
                // never called when every fence was filtered out.
                if (geofencesToAdd.size == 0) return // nothing to add
                addGeofences(geofencesToAdd)
            }
            .build()

        val task = getClient().addGeofences(fenceRequest, getPendingIntent())
        try {
            task.awaitCompletion()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val msg = when (t) {
                is ApiException -> "Couldn't add fences: ${GeofenceStatusCodes.getStatusCodeString(t.statusCode)}"
                else -> "Couldn't add fences: ${t.message}"
            }
            // A throwable that is not an ApiException yields a null status and falls to
            // RuntimeException. For example, status GEOFENCE_TOO_MANY_GEOFENCES becomes the limit
            // exception, while GEOFENCE_NOT_AVAILABLE becomes the disabled exception.
            val exception = when ((t as? ApiException)?.statusCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE,
                GeofenceStatusCodes.ERROR ->
                    JGOGeofencingDisabledException(msg, t)
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES ->
                    JGOGeofenceLimitExceededException(msg, t)
                else -> RuntimeException(msg, t)
            }
            throw exception
        }
    }

    override suspend fun clear() {
        // Removes every geofence tied to this PendingIntent, including any whose ids the caller no
        // longer tracks.
        getClient().removeGeofences(getPendingIntent()).awaitCompletion()
    }

    private fun getPendingIntent(): PendingIntent {
        val intent = Intent(appContext, JGOFenceTransitionsBroadcastReceiver::class.java)
        // The receiver class, action and request code 0 must stay fixed, or clear would not match
        // the PendingIntent used when adding.
        intent.action = "com.calreren.sdk.location.fences.action.PROCESS_UPDATES"
        return PendingIntent.getBroadcast(
            appContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
    }

    private fun getClient(): GeofencingClient {
        // A client is fetched from the application context on each call instead of being cached.
        return LocationServices.getGeofencingClient(appContext)
    }

    public companion object {
        class TaskSuccessListener<T>(
            private val continuation: CancellableContinuation<T>,
            private val task: Task<T>
        ) : OnSuccessListener<T> {
            /**
             * Resumes only when the task was not cancelled and leaves that case to
             * TaskCancelListener.
             */
            override fun onSuccess(result: T) {
                if (!task.isCanceled) {
                    continuation.resume(result)
                }
            }
        }

        class TaskFailureListener<T>(
            private val continuation: CancellableContinuation<T>,
            private val task: Task<T>
        ) : OnFailureListener {
            override fun onFailure(it: Exception) {
                // Passes the task's exception on to the awaiting coroutine, where addFences maps
                // it by status code.
                if (!task.isCanceled) {
                    continuation.resumeWithException(it)
                }
            }
        }

        class TaskCancelListener<T>(
            private val continuation: CancellableContinuation<T>,
            private val task: Task<T>
        ) : OnCanceledListener {
            override fun onCanceled() {
                // A cancelled task surfaces as a RuntimeException in the caller.
                if (task.isCanceled) {
                    continuation.resumeWithException(RuntimeException("Task was cancelled"))
                }
            }
        }

        /**
         * Suspends until the task settles. Success, failure and cancellation exclude one another,
         * so only one listener resumes the continuation. Cancelling the coroutine does not cancel
         * the underlying Task.
         */
        public suspend fun <T> Task<T>.awaitCompletion(): T {
            val it = this
            return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
                it.addOnSuccessListener(TaskSuccessListener(cont, it))
                it.addOnFailureListener(TaskFailureListener(cont, it))
                it.addOnCanceledListener(TaskCancelListener(cont, it))
            }
        }
    }
}
