/*
 * Builds, only when invoked, a message saying the item's video path was not found.
 */
package com.calreren.sdk.android.ui.view

import app.ui2.ItemPathFlow

private class MainLayoutVideoNotFoundLambda(
    private val item: ItemPathFlow.Item
) : Function0<String> {
    override fun invoke(): String =
        "Video not found in cache or resources: ${item.path}"
}
