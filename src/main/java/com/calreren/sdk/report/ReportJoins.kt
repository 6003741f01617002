package com.calreren.sdk.report

import app.box.layout.SceneTarget
import app.data.convert.SceneLock
import app.data.convert.withLock
import app.dialog.SettingsAccessor
import com.calreren.sdk.location.fences.JGOGeofences
import report.CrashReport

/*
 * The forms in which this package's classes call members of shared classes: each one forwards
 * to the member that does the work.
 */

/** Runs [action] holding this lock, and releases it however [action] ends. */
inline fun <T> SceneLock.use(action: () -> T): T = withLock(action)

/** A stored report, built with the named arguments the Kotlin callers write. */
fun CrashReport(timestamp: Long, apiKey: String?, sessionKey: String?, report: String, onDisk: Boolean): CrashReport =
    CrashReport(timestamp, apiKey, sessionKey, report, onDisk)

/** The stored session key. */
fun SettingsAccessor.sessionKey(): String? = getSessionKey()

/** Ends the shown scene's view time (reporting it) with [scene] shown next; null when no scene stays on screen. */
fun JGOReports.reportSubject(scene: SceneTarget?) = onSceneChanged(scene)

/** The ids of the fences the device is inside now. */
val JGOGeofences.insideFenceIds get() = getInsideFenceIds()
