/*
 * Looks a key up in the current scene's variables, first as a content key built from the key and
 * the scene's content id, then as the raw key.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.box.JGOScene
import app.box.form.VariableName

class JGOTreeObjectLookupGetObjectFromScene1(private val currentScene: JGOScene) : (String) -> Any? {
    override fun invoke(key: String): Any? {
        if (key.isEmpty())
            return null
        // The content-scoped lookup is skipped when the scene has no content id or the key already
        // contains a slash; a null result there falls through to the raw-key lookup.
        currentScene.contentId?.takeIf { !key.contains("/") }
            ?.let { currentScene.variables.get((VariableName.Companion as VariableName.Companion).contentKey(key, it)) }
            ?.let { return it }
        return currentScene.variables.get(key)

    }
}
