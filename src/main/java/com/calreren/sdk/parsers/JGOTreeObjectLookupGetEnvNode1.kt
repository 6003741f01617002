/*
 * Resolves an environment token to a value by converting it to a node attribute key and branching
 * on that key's ordinal. Depending on the ordinal, the value comes from a variable resolved with
 * the expression context, a fixed variable read as a string or boolean, the device id, or a
 * layout-spec bound. Ordinals with no branch go to fallback. Every branch uses the lookup and
 * context given at construction, and fallback passes both to the environment-variable resolver it
 * returns.
 */
package com.calreren.sdk.parsers

import app.scene.lookup.TreeObjectLookup
import app.data.convert.BooleanConverter
import com.calreren.sdk.box.params.JGONodeAttributeKey

class JGOTreeObjectLookupGetEnvNode1(private val lookup: TreeObjectLookup, private val context: JGOExpressionContext) : (String) -> Any? {
    override fun invoke(token: String): Any? {
        // A blank token, whether empty or whitespace only, returns null before any key conversion
        // is attempted.
        if (token.isBlank()) {
            return null
        }
        // Keys are matched by ordinal; a key without an env value falls back to the named lookups
        return when ((JGONodeAttributeKey.Companion as JGONodeAttributeKey.Companion).from(token).ordinal) {
            1, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 -> {
                // For these ordinals the token itself is the variable name; a missing variable
                // gives null, otherwise its value is resolved against this context.
                lookup.variableRepository.findVariable(token)?.resolveValue(context)
            }
            // This branch and the others that read a fixed variable ignore the token's text; they
            // return the value as a string, or null if the variable or its value is absent.
            2 -> {
                lookup.variableRepository.findVariable("platform")?.value?.toString()
            }
            3 -> {
                lookup.uuid.loadDeviceId()
            }
            4 -> {
                lookup.variableRepository.findVariable("buildVersion")?.value?.toString()
            }
            5 -> {
                // Unlike the string branches, this returns the converter's boolean for the raw
                // value; a missing variable passes null to the converter.
                BooleanConverter.toBoolean(lookup.variableRepository.findVariable("isCalrerenPlayer")?.value)
            }
            23 -> {
                lookup.variableRepository.findVariable("platformVersion")?.value?.toString()
            }
            // Each bounds side (left, top, width, height) has two ordinals mapping to the same
            // value; both keys read the layout spec with this context.
            62, 66 -> {
                lookup.layoutSpec.getLeft(context)
            }
            63, 67 -> {
                lookup.layoutSpec.getTop(context)
            }
            64, 68 -> {
                lookup.layoutSpec.getWidth(context)
            }
            65, 69 -> {
                lookup.layoutSpec.getHeight(context)
            }
            else -> fallback(token)
        }
    }



    /**
     * Matching is case-insensitive, so "VARS" behaves like "vars"; any other token returns null.
     */
    private fun fallback(token: String): Any? = when {
        // Returns a named lookup wrapping a new JGOTreeObjectLookupGetObjectFromEnv2 built from
        // this same lookup and context.
        token.equals("vars", ignoreCase = true) -> TreeObjectLookup.NamedLookup(
            "EnvironmentVars",
            JGOTreeObjectLookupGetObjectFromEnv2(lookup, context)
        )
        // Null when no scene is current.
        token.equals("rootScene", ignoreCase = true) -> lookup.sceneRoot.currentScene?.instanceId
        else -> null
    }
}
