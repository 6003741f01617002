/*
 * Suspending callable passing each scene view model to the listener and returning its result.
 */
package com.calreren.sdk.ui

import app.ui2.SceneListener
import app.ui2.SceneViewModel

internal class AttachSceneViewModelCollector(private val view: SceneListener) {
    suspend operator fun invoke(
        viewModel: SceneViewModel
    ) = view.onSceneViewModel(viewModel)
}
