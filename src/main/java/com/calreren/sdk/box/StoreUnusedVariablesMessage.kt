/*
 * Builds the debug text for a storeUnusedVariables call when invoked, measuring elapsed time at
 * that moment from the start time captured before the write.
 */
package com.calreren.sdk.box

internal class StoreUnusedVariablesMessage(
    private val repository: JGOVariableRepository,
    private val unusedVariableUpdates: Map<*, *>,
    private val time: Long
): () -> String {
    override fun invoke(): String {
        val duration = repository.timeSource.currentTimeMillis() - time
        return "Storing ${unusedVariableUpdates.size} unused variables took ${duration}ms"
    }
}
