/*
 * Predicate that matches attribute references whose node equals the given box under ==.
 */
package com.calreren.sdk.box

import app.box.form.NodeAttributeRef

internal class JGOObserverListRemove1(private val node: JGOBox) : (NodeAttributeRef) -> Boolean {
    override fun invoke(it: NodeAttributeRef): Boolean {
        return it.node == node
    }
}
