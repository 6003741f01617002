/*
 * Returns a new observer set without the given scene; a scene that is absent is ignored.
 */
package com.calreren.sdk.monitor

import com.calreren.sdk.box.JGOScene

internal class RemoveObserverLambda(
    private val observer: JGOScene
): (Set<JGOScene>) -> Set<JGOScene> {
    override fun invoke(observers: Set<JGOScene>): Set<JGOScene> = observers - observer
}
