/*
 * Holds one attribute of a node, either a constant or an expression, and caches its result in
 * storedValue, with evaluated marking whether that cache is current. Expression reads push the box
 * and key onto the context stack. That stack stops cycles and tells evaluate which attribute to
 * register as an observer. Writes convert the raw value, skip equal values, and notify the node
 * unless it is destroyed or suppressUpdates is set.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGONode
import com.calreren.sdk.parsers.JGOExpressionContext
import app.box.layout.AttributeValue
import app.box.layout.ValueType2 as AttributeValueType
import app.box.layout.ExpressionSource
import runtime.SceneVariable

class JGONodeAttribute<ValueT>(
    @JvmField val node: JGONode,
    @JvmField val key: JGONodeAttributeKey,
    @JvmField val valueType: AttributeValueType<ValueT>,
    @JvmField val expression: AttributeValue?,
    private var storedValue: ValueT
): ExpressionSource {
    var evaluated = false

    /** The attribute's expression, under the name the image bindings read its type by (null when constant). */
    val visible: AttributeValue? get() = expression
    companion object {
        /**
         * Shared by every attribute; while it is true, no attribute notifies its node of changes.
         */
        @JvmField
        var suppressUpdates: Boolean = false
    }
    /**
     * Evaluates only on first read and with an empty stack, so nothing is registered as an
     * observer of this attribute.
     */
    val value: ValueT get() = resolveValue(GetValueType.EVAL_IF_NEEDED, JGOExpressionContext.EMPTY)

    /** Same as [value], for callers that read it as a call. */
    fun value(): ValueT = value

    /** Same as [updateValue]: sets the value and, when [notify], tells the observers. */
    fun set(rawValue: Any?, notify: Boolean): Boolean = updateValue(rawValue, notify)

    override fun evaluate(context: JGOExpressionContext): ValueT {
        val result = resolveValue(GetValueType.EVAL_IF_NEEDED, context)
        // An empty stack means a top-level read with no dependent attribute, so no observer is
        // added.
        if (context.stack.isEmpty()) { return result }

        val key = this.key
        if (key != JGONodeAttributeKey.NONE) {
            val observable = node
            // Registers the innermost box and attribute key on the stack as an observer of this
            // key on node, so a later change here reaches the attribute that read it.
            observable.addObserver(
                key,
                context.peekBox(),
                context.peekAttributeKey()
            )
        }
        return result
    }

    fun evaluateExpression(context: JGOExpressionContext): ValueT {
        val expression = expression
        val observable = node
        // Only expressions on a JGOBox are evaluated; constants and attributes of other nodes
        // return the stored value.
        if (expression != null && observable is JGOBox) {
            val key = this.key
            val box = observable
            // Example: A's expression reads B and B's reads A. Evaluating A pushes (box, A), then
            // B pushes (box, B), and the read of A finds (box, A) and gets the type's default.
            if (context.stack.contains(Pair(box, key))) {
                // Evaluating this attribute again while it is already on the stack would recurse forever
                box.params.scene.context.logger.warn("JGONodeAttribute") { "Recursion while evaluating ${this}: $context" }
                return valueType.defaultValue()
            } else {
                val nestedContext = JGOExpressionContext(
                    context.stack + Pair(box, key)
                )
                val evaluated = expression.evaluate(box, this, nestedContext)
                return valueType.convert(
                    evaluated,
                    node.renderer,
                    nestedContext
                )
            }
        }
        return storedValue
    }

    enum class GetValueType {
        EVAL,
        CACHED_VALUE,
        EVAL_IF_NEEDED
    }

    private fun resolveValue(type: GetValueType, context: JGOExpressionContext): ValueT {
        val shouldEvaluate = when (type) {
            GetValueType.EVAL -> true
            GetValueType.CACHED_VALUE -> false
            // Evaluation happens only until a first result or a write sets evaluated.
            GetValueType.EVAL_IF_NEEDED -> !evaluated
        }
        if (!shouldEvaluate) {
            return storedValue
        }

        storedValue = evaluateExpression(context)
        evaluated = true
        return storedValue
    }

    fun isConstant() = expression == null

    fun notifyChanged() {
        val node = node
        if (!node.isDestroyed && !suppressUpdates) {
            node.onAttributeUpdated(this)
        }
    }

    fun updateValue(rawValue: Any?, notify: Boolean = true): Boolean {
        val newValue = valueType.convert(rawValue, node.renderer, JGOExpressionContext.EMPTY)
        if (valueType.valuesEqual(storedValue, newValue, node.renderer)) {
            return false
        }
        storedValue = newValue
        // Setting evaluated stops a later EVAL_IF_NEEDED read from overwriting the written value
        // with the expression's result.
        evaluated = true
        if (notify && !node.isDestroyed && !suppressUpdates) {
            node.onAttributeUpdated(this)
        }
        return true
    }

    /**
     * The one-argument form the boxes' setAttributeValue (and the animator) call: the same as
     * [setValue], so the null an observed attribute's change hands on re-evaluates this attribute
     * (or, when constant, passes the change on) instead of storing the type's default.
     */
    fun updateValue(rawValue: Any?): Boolean {
        setValue(rawValue)
        // Reports true even when setValue changed nothing.
        return true
    }

    fun setValue(rawValue: Any?) {
        if (isConstant() && rawValue == null) {
            notifyChanged()
            return
        }
        var resolvedValue: Any? = rawValue
        // A null written to a box attribute that has an expression re-evaluates it with an empty
        // stack; elsewhere null is converted as it stands.
        if (node.nodeType == JGONode.NodeType.BOX && resolvedValue == null) {
            resolvedValue = evaluateExpression(JGOExpressionContext.EMPTY)
        }
        updateValue(
            rawValue = valueType.convert(resolvedValue, node.renderer, JGOExpressionContext.EMPTY),
            notify = true
        )
    }

    /**
     * Gives name.jsonName for boxes and key.jsonName for variables, the form the recursion warning
     * prints; any other node type throws IllegalArgumentException.
     */
    override fun toString(): String {
        val jsonName = key.jsonName
        val node = node
        return when (node) {
            is JGOBox -> "${node.name}.$jsonName"
            is SceneVariable<*> -> "${node.key}.$jsonName"
            else -> throw IllegalArgumentException()
        }
    }
}
