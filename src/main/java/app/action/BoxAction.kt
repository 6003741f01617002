/*
 * Bundles what an action handler needs (the box that fired it, the action model, the cause and the
 * action type) and reads the model's arguments lazily. A handler asks for a ValueReader by
 * position or by parameter enum. Each read goes through the companion's parse, which takes the
 * token after the action name and, for a "^" token, parses it and evaluates it for the box. The
 * raw or evaluated value is then coerced to the requested ValueType2 with the scene's type
 * converter.
 */
package app.action

import app.box.layout.ValueType2
import app.data.convert.TypeConverter
import app.scene.lookup.ExpressionEvaluator
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOActionModel
import com.calreren.sdk.parsers.JGOExpressionContext

/**
 * What an action handler runs with: the box that fired it, its model, why and which action.
 * Argument i is token i + 1 of the model (token 0 names the action).
 */
class BoxAction(
    @JvmField val box: JGOBox,
    @JvmField val model: JGOActionModel,
    @JvmField val causeType: JGOCauseType,
    @JvmField val actionType: JGOActionType
) {
    /**
     * No bounds check happens here; an index past the last token only shows up later as a null
     * read.
     */
    fun argumentAt(index: Int): ValueReader = ValueReader(this, index)

    /** The argument at the position of [parameter] in its handler's parameter enum. */
    fun argument(parameter: Enum<*>): ValueReader = argumentAt(parameter.ordinal)

    /** One argument, read on demand: a "^" expression is evaluated for the box each time. */
    class ValueReader(@JvmField val action: BoxAction, @JvmField val index: Int) {
        // Nothing is cached: every call parses and evaluates again, so an expression reflects the
        // box's state at read time. A null value skips coercion.
        fun <T> read(type: ValueType2<T>): T? {
            val services = action.box.params.scene.context
            val value = parse(action.model, index, services.expressionParser, services.typeConverter, action.box)
            return if (value == null) null else type.coerce(value, services.typeConverter)
        }

        // Reads with AnyType, so an absent argument prints as "null".
        override fun toString(): String = read(ValueType2.AnyType.instance).toString()
    }

    companion object {
        /** The value of argument [index] of [model]; expressions are evaluated for [box] when given. */
        fun parse(model: JGOActionModel, index: Int, parser: ExpressionEvaluator, typeConverter: TypeConverter, box: JGOBox?): Any? {
            // getOrNull makes an index past the last token give null instead of throwing.
            val token = model.tokens.getOrNull(index + 1)
            // Any non-string token, and any string without the leading "^", is returned as it is.
            if (token !is String || !token.startsWith("^")) return token
            // An expression the parser cannot read yields null rather than an error.
            val expression = parser.parse(token) ?: return null
            // Without a box the context is empty, so the expression is evaluated with no box in
            // scope.
            val context = JGOExpressionContext(if (box == null) listOf() else listOf(Pair(box, JGONodeAttributeKey.NONE)))
            return ExpressionEvaluator.ParsedExpression.evaluate(expression, context, ValueType2.AnyType.instance, false, 0)
        }
    }
}
