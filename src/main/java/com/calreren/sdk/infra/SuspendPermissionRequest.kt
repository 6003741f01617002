package com.calreren.sdk.infra

import android.content.pm.PackageManager

/**
 * The suspending part of [JGOAppPermissions], written in Kotlin so that Kotlin implementations and callers see a suspend function.
 */
interface SuspendPermissionRequest {
    /** Asks for [permission]; true when it is granted. */
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun requestPermission(permission: JGOAppPermission): Boolean

    /** How far location access reaches (none, denied, foreground, always). */
    val accessLevel: JGOAppPermissions.AccessLevel
}
