/*
 * Declares the single suspending entry point through which a queued action runs against the shared
 * SDK services.
 */
package app.action

import android.content.pm.PackageManager

/**
 * Implementations run with the shared SDK services and may suspend (Java implementations take the
 * continuation as a last parameter).
 */
interface ScanProcessor {
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun process(sdkContext: SdkContext)
}
