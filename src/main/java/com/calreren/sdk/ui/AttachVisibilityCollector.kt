/*
 * Suspending callable forwarding each visibility flag to the listener's onVisibleChanged.
 */
package com.calreren.sdk.ui

import app.ui2.SceneListener

internal class AttachVisibilityCollector(private val view: SceneListener) {
    suspend operator fun invoke(visible: Boolean) = view.onVisibleChanged(visible)
}
