/*
 * Suspending callable passing each item-path item to the listener's onItem, returning its result.
 */
package com.calreren.sdk.ui

import app.ui2.ItemPathFlow
import app.ui2.SceneListener

internal class AttachViewLoaderCollector(private val view: SceneListener) {
    suspend operator fun invoke(
        item: ItemPathFlow.Item,
    ) = view.onItem(item)
}
