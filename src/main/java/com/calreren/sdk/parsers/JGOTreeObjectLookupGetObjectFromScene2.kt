/*
 * Finds a box in the current scene by id, walking the root box's tree in iteration order and
 * returning the first match, or null if none matches.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.box.JGOScene

class JGOTreeObjectLookupGetObjectFromScene2(private val currentScene: JGOScene) : (String) -> Any? {
    override fun invoke(boxId: String): Any? {
        for (b in currentScene.rootBox.tree) {
            if (b.id == boxId) {
                return b
            }
        }
        return null
    }
}
