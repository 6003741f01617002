/*
 * Holds a stack of (box, attribute key) pairs; the peek methods read only the last pair, so the
 * most recently pushed entry is the one being evaluated.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

class JGOExpressionContext(
    val stack: List<Pair<JGOBox, JGONodeAttributeKey>>
) {

    companion object {
        @JvmField
        val EMPTY = JGOExpressionContext(listOf())
    }

    fun peekBox(): JGOBox? = stack.lastOrNull()?.let { (box, _) -> box }
    /**
     * An empty stack yields JGONodeAttributeKey.NONE rather than null, so callers need no null
     * check on the key.
     */
    fun peekAttributeKey(): JGONodeAttributeKey = stack.lastOrNull()?.let { (_, key) -> key } ?: JGONodeAttributeKey.NONE

    override fun toString(): String {
        return "JGOExpressionContext{" + stack.joinToString(",") {
            val (box, _) = it
            "${box?.name}.${it.second.jsonName}"
        } + "}"
    }
}
