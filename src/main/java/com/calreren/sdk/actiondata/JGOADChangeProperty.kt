/*
 * Looks up a property by the code in the first argument and asks the lifecycle to change to it.
 * The second argument serves as the scene id, and no content id is passed.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import property.PropertyCode
import support.convert.asSceneId
import support.convert.asString

class JGOADChangeProperty(val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val changeTo = params.argumentAt(0).asString()
        val id = params.argumentAt(1).asSceneId()
        // A null or blank code is logged as an error, while an unknown code further down is only
        // logged at debug level.
        if (changeTo.isNullOrBlank()) {
            context.logger.error("JGOADChangeProperty") { "No property specified" }
            return
        }

        val property = context.propertyManager.getProperty(PropertyCode(changeTo))
        if (property == null) {
            context.logger.debug("JGOADChangeProperty") { "Property not found: $changeTo" }
            return
        }

        context.lifecycle.changeProperty(property, id, contentId = null)
    }

    override fun toString(): String = JGOActionType.CHANGE_PROPERTY.name
}
