/*
 * Builds the setRootScene text from the scene, size and edge only when invoke runs, not at
 * construction.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOScene

private class SetRootSceneMessage(
    private val newScene: JGOScene,
    private val traySizeInDip: Int?,
    private val newEdge: JGOTray.Edge
) : () -> String {
    override fun invoke(): String = "setRootScene($newScene, $traySizeInDip, $newEdge)"
}
