/*
 * Suspending callable that forwards the tray scene view model, including null, to the listener.
 */
package com.calreren.sdk.ui

import app.ui2.SceneListener
import app.ui2.TraySceneViewModel

internal class AttachTraySceneCollector(private val view: SceneListener) {
    suspend operator fun invoke(viewModel: TraySceneViewModel?) {
        view.onTraySceneViewModel(viewModel)
    }
}
