/*
 * Function object that hands each overlay state, imported under the alias LoadingIndicator,
 * straight to the listener.
 */
package com.calreren.sdk.ui

import app.ui2.OverlayController as LoadingIndicator
import app.ui2.SceneListener

internal class AttachIndicatorHandler(
    private val view: SceneListener
) : (LoadingIndicator.OverlayState) -> Unit {
    override fun invoke(indicator: LoadingIndicator.OverlayState) {
        view.onOverlayState(indicator)
    }
}
