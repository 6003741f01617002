/*
 * Builds a flexbox container box whose direction, justify-content and align-items come from its
 * model, defaulting to "row", "start" and "stretch". It also exposes a computed attribute holding
 * the largest grow factor among its children. Each child gets a ChildLayoutAttributes accessor
 * from createChildExtension, which binds that child's grow and alignSelf values.
 * MaxChildGrowFunction resolves the children in the given expression context and reads each one's
 * grow through that accessor. Attribute writes are routed by key to the matching attribute, and
 * unknown keys fall through to the base box.
 */
package com.calreren.sdk.box

import app.box.form.AttributeAccessor
import app.box.layout.ValueType2 as AttributeType
import app.box.layout.AttributeValue
import app.box.layout.ExpressionSource
import app.box.layout.NodeAttributeFactory
import app.box.layout.ValueType
import app.ui2.BoxViewModel
import app.ui2.ContainerBox
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOFlexBoxModel
import com.calreren.sdk.parsers.JGOExpressionContext
import kotlin.math.max

class JGOFlexBox(parameters: JGOBox.BoxParameters<JGOFlexBoxModel>) : JGOBox(parameters) {
    val flexDirection: JGONodeAttribute<String>
    val justifyContent: JGONodeAttribute<String>
    val alignItems: JGONodeAttribute<String>

    /**
     * Largest grow value among the children, or 0 when there are none.
     */
    val maxChildGrow: JGONodeAttribute<Double>
    override val isPager: Boolean
        get() = true

    init {
        flexDirection = createModelAttribute(
            parameters.model.direction,
            JGONodeAttributeKey.FLEXBOX_DIRECTION,
            AttributeType.StringType.instance,
            "row"
        )
        justifyContent = createModelAttribute(
            parameters.model.justifyContent,
            JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT,
            AttributeType.StringType.instance,
            "start"
        )
        alignItems = createModelAttribute(
            parameters.model.alignItems,
            JGONodeAttributeKey.FLEXBOX_ALIGN_ITEMS,
            AttributeType.StringType.instance,
            "stretch"
        )
        // Unlike the other three attributes, this value is not read from the model; it is computed
        // on evaluation by MaxChildGrowFunction, with 0.0 as the default.
        maxChildGrow = NodeAttributeFactory.instance.createExpressionAttribute(
            this,
            JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW,
            AttributeType.nullableDouble,
            MaxChildGrowFunction,
            0.0
        )
    }

    /**
     * Only the four flexbox-level keys are handled here. Per-child keys such as
     * FLEXBOX_CHILD_ATTR_GROW are not matched, so they reach the base class; they belong to
     * ChildLayoutAttributes.
     */
    override fun setAttributeValue(attrKey: JGONodeAttributeKey, value: Any?) {
        when (attrKey) {
            JGONodeAttributeKey.FLEXBOX_DIRECTION -> flexDirection.setValue(value)
            JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT -> justifyContent.setValue(value)
            JGONodeAttributeKey.FLEXBOX_ALIGN_ITEMS -> alignItems.setValue(value)
            JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW -> maxChildGrow.setValue(value)
            else -> super.setAttributeValue(attrKey, value)
        }
    }

    override fun createLayout(): BoxViewModel {
        return ContainerBox(this)
    }

    /**
     * The accessor returned here is the type MaxChildGrowFunction expects to find in a child's
     * boxExtension. The cast there fails for any child whose extension is of another type.
     */
    override fun createChildExtension(
        childBox: JGOBox,
        childSpec: JGOAbstractBoxModel
    ): AttributeAccessor {
        return ChildLayoutAttributes(childBox, childSpec)
    }

    /**
     * Holds the layout settings that a flexbox child carries for its parent, keyed by the
     * FLEXBOX_CHILD_ATTR keys.
     */
    class ChildLayoutAttributes(
        child: JGOBox,
        childJson: JGOAbstractBoxModel
    ) :
        AttributeAccessor {
        /**
         * Grow factor of this child.
         */
        val childGrow: JGONodeAttribute<Double>
        val alignSelf: JGONodeAttribute<String>

        /**
         * How this child is aligned within the flexbox.
         */
        enum class AlignSelf {
            FLEX_START,
            FLEX_END,
            CENTER,
            STRETCH,
            BASELINE,
            AUTO; // align with parent's `alignItems` value

            companion object
        }

        init {
            // Grow is bound to the child box, not to the flexbox. Its default is whatever
            // nullableDouble reports as its default value.
            childGrow = NodeAttributeFactory.instance.bindAttribute(
                child,
                childJson.grow,
                JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW,
                AttributeType.nullableDouble,
                AttributeType.nullableDouble.defaultValue()
            )
            // "auto" is the default, matching AUTO, which the enum comment says defers to the
            // parent's alignItems.
            alignSelf = NodeAttributeFactory.instance.bindAttribute(
                child,
                childJson.alignSelf,
                JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF,
                AttributeType.StringType.instance,
                "auto"
            )
        }

        /**
         * Keys other than the two child keys return null.
         */
        override fun getAttribute(attrKey: JGONodeAttributeKey): ExpressionSource? {
            return findAttribute(attrKey)
        }

        override fun setAttribute(attrKey: JGONodeAttributeKey, value: Any?) {
            // With an unknown key, findAttribute returns null and the safe call makes the write a
            // no-op.
            findAttribute(attrKey)?.setValue(value)
        }

        fun findAttribute(attrKey: JGONodeAttributeKey): JGONodeAttribute<*>? {
            return when (attrKey) {
                JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW -> childGrow
                JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF -> alignSelf
                else -> null
            }
        }
    }

    enum class Direction {
        COLUMN,
        COLUMN_REVERSE,
        ROW,
        ROW_REVERSE;

        companion object
    }

    enum class JustifyContent {
        FLEX_START,
        CENTER,
        FLEX_END,
        SPACE_AROUND,
        SPACE_BETWEEN,
        SPACE_EVENLY;

        companion object
    }

    enum class AlignItems {
        /** Align at the center of cross axis */
        CENTER,

        /** Stretch all children to fill cross axis */
        STRETCH,
        FLEX_START,
        FLEX_END,
        BASELINE;

        companion object
    }

    object MaxChildGrowFunction : AttributeValue {
        override fun getType(): ValueType =
            ValueType.DefaultType.instance

        override fun evaluate(
            box: JGOBox,
            attr: JGONodeAttribute<*>,
            context: JGOExpressionContext
        ): Any? {
            // maxGrow starts as null so the first child's grow is taken as is. For example, grows
            // 1, 3, 2 give null→1→3→3, and 3.0 is returned.
            var maxGrow: Double? = null
            box
                .resolveChildren(context)
                .forEach { child: JGOBox ->
                    val childAttributes = child.boxExtension as ChildLayoutAttributes
                    // The result is cast to Number and then converted, so an integer-valued grow
                    // still yields a Double.
                    val grow: Double =
                        (childAttributes.childGrow.evaluateExpression(context) as Number).toDouble()
                    maxGrow = maxGrow?.let { max(
                        it,
                        grow
                    ) } ?: grow
                }
            // With no resolved children, maxGrow stays null and 0.0 is returned, matching the
            // attribute's default.
            return maxGrow ?: 0.0
        }
    }
}
