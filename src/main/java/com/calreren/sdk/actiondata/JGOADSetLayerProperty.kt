/*
 * Sets an attribute on a target box by notifying its observers through JGONode.notifyObserver.
 * Both constructors store a supplier that builds the target box, attribute key and value. process
 * and toString each call that supplier, so action-built instances reread and convert their
 * arguments on every call. Nothing is sent when the box is destroyed, the key is NONE or the value
 * is null, and a null box is logged as an error.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.box.layout.ValueType2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGONode
import com.calreren.sdk.box.params.JGONodeAttributeKey
import support.convert.asBox
import support.convert.asString

/**
 * SET_LAYER_PROPERTY > boxName, propertyName, propertyValue
 */
class JGOADSetLayerProperty private constructor(
    val triggerBox: JGOBox?,
    val valueSupplier: () -> Params,
) : ScanProcessor {

    /**
     * Argument 0 is converted to the target box, argument 1 to an attribute key, and argument 2 is
     * read as any type.
     */
    constructor(params: BoxAction) : this(
        triggerBox = params.box,
        valueSupplier = {
            val targetBox = asBox(params.argumentAt(0))
            val property = (JGONodeAttributeKey.Companion as JGONodeAttributeKey.Companion).from(asString(params.argumentAt(1)))
            val value = params.argumentAt(2).read(ValueType2.AnyType.instance)
            Params(targetBox, property, value)
        }
    )

    /**
     * Fixed target and value; the property string is converted to a key each time the supplier
     * runs.
     */
    constructor(
        box: JGOBox,
        targetBox: JGOBox?,
        targetBoxProperty: String?,
        value: Any?,
    ) : this(
        triggerBox = box,
        valueSupplier = {
            Params(
                targetBox,
                (JGONodeAttributeKey.Companion as JGONodeAttributeKey.Companion).from(targetBoxProperty),
                value
            )
        }
    )

    override suspend fun process(context: SdkContext) {
        val params = valueSupplier()
        val targetBox = params.targetBox
        if (targetBox != null) {
            val property = params.property
            val value = params.value
            if (!targetBox.isDestroyed && property != JGONodeAttributeKey.NONE && value != null) {
                (JGONode.Companion as JGONode.Companion).notifyObserver(targetBox, property, value)
            }
        } else {
            context.logger.error("JGOADSetLayerProperty") { "Target box is null" }
        }
    }

    override fun toString(): String {
        val params = valueSupplier()
        return "SET_LAYER_PROPERTY>" +
                "triggerBox=$triggerBox," +
                "targetBox=${params.targetBox}," +
                "property=${params.property}," +
                "value=${params.value}"
    }

    /**
     * One evaluation of the supplier, holding the target box, the attribute key and the value.
     */
    data class Params(
        val targetBox: JGOBox?,
        val property: JGONodeAttributeKey,
        val value: Any?,
    )

    companion object
}
