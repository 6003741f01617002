/*
 * Declares the suspending share call, which takes the share data and the shared SDK services.
 */
package app.runtime

import app.action.SdkContext

/**
 * The suspending part of [ShareHandler], written in Kotlin so that Kotlin implementations and callers see a suspend function.
 */
interface SuspendShareHandler {
    suspend fun share(shareData: ShareHandler.ShareData, sdkContext: SdkContext)
}
