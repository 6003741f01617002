/*
 * Maps a root-level name to a math function object for max, min, floor, ceil and round; matching
 * is case-sensitive, and any other name throws UnsupportedOperationException carrying the name.
 */
package com.calreren.sdk.parsers

import app.scene.lookup.TreeObjectLookup

object JGOTreeObjectLookupGetObjectFromRoot1 : (String) -> Any? {
    override fun invoke(name: String): Any? {
        return when (name) {
            "max", "min" -> TreeObjectLookup.MathFunction(name)
            "floor" -> TreeObjectLookup.MathFunction(name)
            "ceil" -> TreeObjectLookup.MathFunction(name)
            "round" -> TreeObjectLookup.MathFunction(name)
            else -> throw UnsupportedOperationException(name)
        }
    }
}
