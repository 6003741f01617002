/*
 * Returns a new observer set with one scene added; a scene already present is not stored twice.
 */
package com.calreren.sdk.monitor

import com.calreren.sdk.box.JGOScene

internal class AddObserverLambda(
    private val observer: JGOScene
): (Set<JGOScene>) -> Set<JGOScene> {
    override fun invoke(observers: Set<JGOScene>): Set<JGOScene> = observers + observer
}
