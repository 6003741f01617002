/*
 * Builds the replaced-variable log text for one variable's key only when invoked.
 */
package com.calreren.sdk.box

import runtime.SceneVariable

internal class JGOVariableRepositoryLoadVariablesFromDiskLambda(
    private val variable: SceneVariable<*>
): () -> String {
    override fun invoke(): String {
        return "Variable instance replaced: ${variable.key}"
    }
}
