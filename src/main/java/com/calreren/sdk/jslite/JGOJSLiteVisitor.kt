/*
 * Evaluates a parsed expression tree from a small JavaScript-like grammar into plain Kotlin values
 * by walking it with an ANTLR visitor. Each visit method evaluates its children through the
 * overridden visit, which turns any SceneVariable result into a typed value after registering
 * observers for the box and attribute key currently on the delegate's context. Truthiness, number
 * and string coercion, equality and comparison go to delegate.jsOperators, name and member
 * resolution to delegate.treeObjectLookup, and named calls to delegate.jsFunctions. Integer
 * arithmetic stays on Long unless an operand is a Float or Double. Problems are either reported
 * through delegate.handleError with a null or NaN result, or thrown, which ends the evaluation.
 */
package com.calreren.sdk.jslite

import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.parsers.JGOJsFunction
import com.calreren.sdk.parsers.JGOTreeObjectLookupGetObjectFromRoot1
import app.data.convert.BooleanConverter
import app.data.convert.DimensionValue
import app.sdk.core.expression.ExpressionGrammarParserBaseVisitor
import app.expression.ExpressionConverter
import app.sdk.core.expression.ExpressionGrammarParser.*
import app.scene.lookup.TreeObjectLookup.MathFunction
import app.scene.lookup.TreeObjectLookup.NamedLookup
import runtime.SceneVariable
import org.antlr.v4.runtime.tree.ParseTree

/**
 * Keeps no state of its own, so every result depends on the box and attribute key the delegate's
 * context exposes at the moment each node is visited.
 */
internal class JGOJSLiteVisitor(
    private val delegate: ExpressionConverter,
) : ExpressionGrammarParserBaseVisitor<Any?>() {
    /**
     * The start rule holds at most one expression before EOF; its value is the expression's.
     */
    override fun visitStart(ctx: StartContext): Any? = ctx.expression()?.let { visit(it) }

    /**
     * Only the chosen branch is evaluated, because the branches are wrapped in lambdas. With a
     * falsy condition the true branch is never visited, so its lookups and observer registrations
     * never happen.
     */
    override fun visitTernaryExpression(ctx: TernaryExpressionContext): Any? {
        val cond = visit(ctx.expression(0))
        val truthy: () -> Any? = { visit(ctx.expression(1)) }
        val falsy: () -> Any? = { visit(ctx.expression(2)) }
        return if (delegate.jsOperators.isTruthy(cond)) truthy() else falsy()
    }

    /**
     * The callee is visited first and the type of its result picks the dispatch below. All
     * arguments are evaluated eagerly, left to right, before any function runs. A call written
     * without an argument list gets an empty list.
     */
    override fun visitFunctionCallExpression(ctx: FunctionCallExpressionContext): Any? {
        val child = visit(ctx.singleExpression())
        val args = ctx
            .arguments()
            .argumentList()
            ?.singleExpression()
            ?.map { visit(it) }
            ?: emptyList()

        return when (child) {
            is MathFunction -> when (child.funcName) {
                "ceil" -> {
                    // If there are no arguments, NaN shall be returned.
                    if (args.isEmpty()) {
                        return Double.NaN
                    }

                    // NaN is returned if the value (first argument) is NaN
                    // NaN is also returned if the value is not convertible to a Number.
                    val value = delegate.jsOperators.toNumber(args[0])
                    if (value.isNaN()) {
                        return Double.NaN
                    }

                    // The result is an Int, not a Double. For example ceil(2.1) gives 3.0, which
                    // becomes 3. Kotlin's toInt saturates, so values beyond the Int range become
                    // Int.MAX_VALUE or Int.MIN_VALUE.
                    Math.ceil(value).toInt()
                }

                "floor" -> {
                    // If there are no arguments, NaN shall be returned.
                    if (args.isEmpty()) {
                        return Double.NaN
                    }

                    // NaN is returned if the value (first argument) is NaN
                    // NaN is also returned if the value is not convertible to a Number.
                    val value = delegate.jsOperators.toNumber(args[0])
                    if (value.isNaN()) {
                        return Double.NaN
                    }

                    // floor(-2.5) gives -3.0, which becomes the Int -3.
                    Math.floor(value).toInt()
                }

                "round" -> {
                    // If there are no arguments, NaN shall be returned.
                    if (args.isEmpty()) {
                        return Double.NaN
                    }

                    // NaN is returned if the value (first argument) is NaN
                    // NaN is also returned if the value is not convertible to a Number.
                    val value = delegate.jsOperators.toNumber(args[0])
                    if (value.isNaN()) {
                        return Double.NaN
                    }

                    if (value.isNaN()) {
                        throw IllegalArgumentException("Cannot round NaN value.")
                    }
                    // Math.round on a Double returns a Long and rounds halves upward, so 2.5 gives
                    // 3 and -2.5 gives -2.
                    Math.round(value)
                }

                "max" -> {
                    // With no arguments the result is negative infinity, so any real argument
                    // compared against it would win.
                    if (args.isEmpty()) {
                        Double.NEGATIVE_INFINITY
                    } else {
                        // If any of the arguments are a Float or a Double, then the expected
                        // return value is a Double.
                        val isNumberOperation = args.any { it is Float || it is Double }
                        if (isNumberOperation) {
                            // In the Double path every argument goes through toNumber. Math.max
                            // returns NaN as soon as either side is NaN, so one NaN argument makes
                            // the whole result NaN. For example max(1, 2.5) gives 2.5.
                            var max = delegate.jsOperators.toNumber(args[0])
                            args.drop(1).forEach {
                                val next = delegate.jsOperators.toNumber(it)
                                max = Math.max(max, next)
                            }
                            max
                        } else {
                            // In the Long path, an argument that toLong cannot convert counts as
                            // Int.MIN_VALUE widened to Long. The result is a Long even for Int
                            // inputs, so max(3, 7) gives 7L.
                            var max = delegate.jsOperators.toLong(args[0]) ?: Int.MIN_VALUE.toLong()
                            args.drop(1).forEach {
                                val next = delegate.jsOperators.toLong(it) ?: Int.MIN_VALUE.toLong()
                                if (max < next) {
                                    max = next
                                }
                            }
                            max
                        }
                    }
                }

                "min" -> {
                    if (args.isEmpty()) {
                        // With no arguments the result is positive infinity.
                        Double.POSITIVE_INFINITY
                    } else {
                        // If any of the arguments are a Float or a Double, then the expected
                        // return value is a Double.
                        val isNumberOperation = args.any { it is Float || it is Double }
                        if (isNumberOperation) {
                            var min = delegate.jsOperators.toNumber(args[0])
                            args.drop(1).forEach {
                                val next = delegate.jsOperators.toNumber(it)
                                min = Math.min(min, next)
                            }
                            min
                        } else {
                            // This uses the same Int.MIN_VALUE substitution for unconvertible
                            // arguments as the max branch. min(4, 9) gives 4L.
                            var min = delegate.jsOperators.toLong(args[0]) ?: Int.MIN_VALUE.toLong()
                            args.drop(1).forEach {
                                val next = delegate.jsOperators.toLong(it) ?: Int.MIN_VALUE.toLong()
                                if (min > next) {
                                    min = next
                                }
                            }
                            min
                        }
                    }
                }

                else -> {
                    // An unrecognised Math member is reported and evaluates to null, so evaluation
                    // continues.
                    delegate.handleError(RuntimeException("Unknown function: " + child))
                    null
                }
            }

            is JGOJsFunction -> try {
                // The arguments are passed as an array, together with the delegate's context.
                delegate.jsFunctions.callFunction(child, delegate.context, args.toTypedArray())
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from the function is only logged at debug level and
                // never reaches handleError. The call quietly yields null.
                delegate.logger.debug("JGOJsLiteVisitor") { "Invalid arguments for $child: ${e.message}" }
                null
            } catch (e: Exception) {
                // Any other failure is wrapped with the function's name as its message and
                // reported, and the call yields null.
                delegate.handleError(RuntimeException(child.name, e))
                null
            }

            else -> {
                // This is reached when the callee evaluated to anything else, including null from
                // an unresolved name.
                delegate.handleError(RuntimeException("Unknown function: " + child))
                null
            }
        }
    }

    override fun visitMemberIndexExpression(ctx: MemberIndexExpressionContext): Any? {
        // The !! operator throws a NullPointerException when the target or the index expression
        // evaluates to null.
        val target = visit(ctx.singleExpression())!!
        val param = visit(ctx.expressionSequence())!!
        // Only a single index such as a[0] is accepted. A sequence like a[0, 1] throws below, and
        // so does an index value that is not an ArrayList.
        if (param is ArrayList<*>) {
            if (param.count() == 1) {
                var result = when (target) {
                    is Map<*, *> -> {
                        // The raw index value is used as the map key as is, so a Long 1 and a
                        // String "1" are different keys.
                        target.get(param[0])
                    }

                    is List<*> -> {
                        val rawIndex = param[0]
                        // A Number index is truncated, so 2.9 gives 2. A String is parsed
                        // strictly: "3" gives 3, while " 3" or "x" gives null and throws below. A
                        // DimensionValue uses its epochMillis.
                        val index = when (rawIndex) {
                            null -> null
                            is Number -> rawIndex.toInt()
                            is String -> {
                                if (rawIndex.isBlank()) {
                                    null
                                } else {
                                    rawIndex.toIntOrNull()
                                }
                            }

                            is DimensionValue -> rawIndex.epochMillis.toInt()
                            else -> null
                        }

                        if (index == null) {
                            throw UnsupportedOperationException(
                                "visitMemberIndexExpression expected an integer index, but got $rawIndex",
                            )
                        }

                        // An index outside the list's bounds throws IndexOutOfBoundsException.
                        target[index]
                    }

                    else -> {
                        // For any other target the index is turned into a string and resolved like
                        // a dot member, so a[1] looks up the key "1". Returning here skips the
                        // lastValue unwrapping below.
                        val key = "${param[0]}"
                        return delegate.treeObjectLookup.resolveMember(target, key, context = delegate.context)
                    }
                }
                // Unwrap SceneVariable objects
                if (result is SceneVariable<*>) {
                    // An element taken from a Map or List that is a SceneVariable is replaced by
                    // its lastValue. Because of this, the visit wrapper never sees it and
                    // registers no observers for it.
                    result = result.lastValue
                }
                return result
            }
            throw UnsupportedOperationException(
                "visitMemberIndexExpression unexpected params length != 1: " + param.count(),
            )
        }

        throw UnsupportedOperationException("visitMemberIndexExpression unexpected prop class: " + param::class)
    }

    override fun visitChildExpression(ctx: ChildExpressionContext): Any? = visit(
        ctx.singleExpression(),
    )

    /**
     * The result is always a Boolean.
     */
    override fun visitNotExpression(ctx: NotExpressionContext): Any? {
        val result = visit(ctx.singleExpression())
        return !delegate.jsOperators.isTruthy(result)
    }

    override fun visitLiteralExpression(ctx: LiteralExpressionContext): Any? {
        val literal = ctx.literal()

        literal.numericLiteral()?.let { return visit(it) }
        // Only the first and last characters, the quotes, are stripped. Escape sequences inside
        // the quotes are not translated here.
        literal.QuoteLiteral()?.text?.let { return it.substring(1, it.length - 1) }
        // The text must equal "true" or "false" exactly. Any other text gives null.
        literal.Num_Bool_In_Quote()?.text?.let {
            return when (it) {
                "true" -> true
                "false" -> false
                else -> null
            }
        }
        literal.UndefinedLiteral()?.let { return null }
        return null
    }

    /**
     * Bitwise operators are unsupported. They throw instead of reporting, so the whole evaluation
     * aborts.
     */
    override fun visitBitAndExpression(ctx: BitAndExpressionContext): Any =
        throw UnsupportedOperationException("visitBitAndExpression")

    override fun visitParenthesizedExpression(ctx: ParenthesizedExpressionContext): Any? = visit(
        ctx.singleExpression(),
    )

    override fun visitBitNotExpression(ctx: BitNotExpressionContext): Any =
        throw UnsupportedOperationException("visitBitNotExpression")

    /**
     * Decimal text is tried as a Long first. "42" gives 42L, while "1.5" fails that parse and
     * gives 1.5 as a Double.
     */
    override fun visitNumericLiteral(ctx: NumericLiteralContext): Any? {
        ctx.DecimalLiteral()?.let {
            val s = it.text
            return try {
                s.toLong()
            } catch (ignore: NumberFormatException) {
                s.toDouble()
            }
        }
        ctx.HexIntegerLiteral()?.let {
            val s = it.text
            // The two-character prefix is dropped and the rest is parsed in base 16, so 0x1F gives
            // 31.
            return s.substring(2).toLong(16)
        }
        ctx.OctalIntegerLiteral()?.let {
            val s = it.text
            // The whole text is parsed in base 8, so 017 gives 15.
            return s.toLong(8)
        }
        return null
    }

    override fun visitAdditiveExpression(ctx: AdditiveExpressionContext): Any? {
        val leftExpression = visit(ctx.singleExpression(0))
        val rightExpression = visit(ctx.singleExpression(1))
        val operation = ctx.getChild(1).text

        // Concatenation applies only to + with at least one String operand, so "n" + 1 gives "n1".
        // A String with - falls through to the numeric paths.
        if (operation == "+" && (leftExpression is String || rightExpression is String)) {
            val left = delegate.jsOperators.toDisplayString(leftExpression, false)
            val right = delegate.jsOperators.toDisplayString(rightExpression, false)
            return left + right
        }

        // If either operand is a Float or a Double, operate on doubles instead.
        if ((leftExpression is Float || leftExpression is Double)
            || (rightExpression is Float || rightExpression is Double)
        ) {
            // For example 1 + 0.5 becomes 1.0 + 0.5, which is 1.5.
            val left = delegate.jsOperators.toNumber(leftExpression)
            val right = delegate.jsOperators.toNumber(rightExpression)
            when (operation) {
                "+" -> return left + right
                "-" -> return left - right
            }
            delegate.handleError(UnsupportedOperationException("Unknown additive op: '$operation'"))
        } else {
            // Convert the types to long
            val left = delegate.jsOperators.toLong(leftExpression) ?: return Double.NaN
            val right = delegate.jsOperators.toLong(rightExpression) ?: return Double.NaN
            when (operation) {
                "+" -> return left + right
                "-" -> return left - right
            }
            delegate.handleError(UnsupportedOperationException("Unknown additive op: '$operation'"))
        }

        // This is reached only after an unknown operator was reported.
        return null
    }

    override fun visitBitOrExpression(ctx: BitOrExpressionContext): Any =
        throw UnsupportedOperationException("visitBitOrExpression")

    override fun visitIdentifierExpression(ctx: IdentifierExpressionContext): Any? {
        val idValue = ctx.Identifier().toString()
        // Names resolve in this order: Math, then built-in function names, then members of the box
        // on top of the context. A box member that shares a function's name is therefore shadowed.
        // Without a box the name evaluates to null.
        var result = when (idValue) {
            "Math" -> NamedLookup("Math", JGOTreeObjectLookupGetObjectFromRoot1)
            else -> {
                val jsFunction = JGOJsFunction.Companion.fromName(idValue)
                if (jsFunction != null) {
                    jsFunction
                } else {
                    val box = delegate.context.peekBox()
                    if (box != null) {
                        delegate.treeObjectLookup.resolveBoxMember(
                            box,
                            idValue,
                            context = delegate.context,
                        )
                    } else {
                        null
                    }
                }
            }
        }
        return result
    }

    /**
     * Both sides are always evaluated, with no short-circuit. The result is a Boolean rather than
     * one of the operand values.
     */
    override fun visitLogicalAndExpression(ctx: LogicalAndExpressionContext): Boolean {
        val left = visit(ctx.singleExpression(0))
        val right = visit(ctx.singleExpression(1))
        return delegate.jsOperators.isTruthy(left) && delegate.jsOperators.isTruthy(right)
    }

    override fun visitMultiplicativeExpression(ctx: MultiplicativeExpressionContext): Any? {
        val leftExpression = visit(ctx.singleExpression(0))
        val rightExpression = visit(ctx.singleExpression(1))
        val operation = ctx.getChild(1).text

        // A String operand also forces the Double path, so "6" * 2 depends on toNumber("6").
        if ((leftExpression is Float || leftExpression is Double)
            || (rightExpression is Float || rightExpression is Double)
            || (leftExpression is String || rightExpression is String)
        ) {
            val left = delegate.jsOperators.toNumber(leftExpression)
            val right = delegate.jsOperators.toNumber(rightExpression)
            when (operation) {
                "*" -> return left * right
                "/" -> return left / right
                "%" -> return left % right
            }
            // Unlike the Long branch, an unknown operator here throws instead of being reported.
            throw UnsupportedOperationException("Unknown multiplicative op: '$operation'")
        } else {
            val left = delegate.jsOperators.toLong(leftExpression) ?: return Double.NaN
            val right = delegate.jsOperators.toLong(rightExpression) ?: return Double.NaN
            when (operation) {
                "*" -> return left * right
                "/" -> return left.toDouble() / right
                "%" -> return left % right
            }
            delegate.handleError(UnsupportedOperationException("Unknown multiplicative op: '$operation'"))
        }

        return null
    }

    override fun visitBitShiftExpression(ctx: BitShiftExpressionContext): Any =
        throw UnsupportedOperationException("visitBitShiftExpression")

    override fun visitExpressionSequence(ctx: ExpressionSequenceContext): List<Any?> =
        ctx.singleExpression().map { visit(it) }

    /**
     * Int, Long, Float and Double keep their type when negated. true gives -1 and false gives 0.
     * Anything else, a String included, is reported and gives NaN.
     */
    override fun visitUnaryMinusExpression(ctx: UnaryMinusExpressionContext): Any =
        when (val expr = visit(ctx.singleExpression())) {
            is Int -> -1 * expr
            is Long -> -1 * expr
            is Float -> -1 * expr
            is Double -> -1 * expr
            is Boolean -> -1 * if (expr) {
                1
            } else {
                0
            }

            else -> {
                delegate.handleError(IllegalArgumentException("Cannot negate value: $expr"))
                Double.NaN
            }
        }

    /**
     * Both sides are always evaluated, with no short-circuit, and the result is a Boolean.
     */
    override fun visitLogicalOrExpression(ctx: LogicalOrExpressionContext): Boolean {
        val left = visit(ctx.singleExpression(0))
        val right = visit(ctx.singleExpression(1))
        return delegate.jsOperators.isTruthy(left) || delegate.jsOperators.isTruthy(right)
    }

    override fun visitBitXOrExpression(ctx: BitXOrExpressionContext): Any =
        throw UnsupportedOperationException("visitBitXOrExpression")

    override fun visitMemberDotExpression(ctx: MemberDotExpressionContext): Any? {
        // Calling super.visit bypasses this class's visit override. A SceneVariable target is
        // therefore passed to resolveMember as is, unwrapped and with no observers registered.
        val target = super.visit(ctx.singleExpression())
        val key = ctx.identifier().Identifier().toString()
        return delegate.treeObjectLookup.resolveMember(target, key, context = delegate.context)
    }

    override fun visitSingleExpressionWrapper(ctx: SingleExpressionWrapperContext): Any? {
        return visit(ctx.singleExpression())
    }

    override fun visitEqualityExpression(ctx: EqualityExpressionContext): Any? {
        val leftExpression = visit(ctx.singleExpression(0))
        val rightExpression = visit(ctx.singleExpression(1))
        // The operator text is the middle child, as written in the source, and the comparison
        // rules are left to applyEquality. Its IllegalArgumentException is reported and the result
        // is null.
        val operation = ctx.getChild(1).text
        return try {
            delegate.jsOperators.applyEquality(leftExpression, rightExpression, operation)
        } catch (e: IllegalArgumentException) {
            delegate.handleError(e)
            null
        }
    }

    override fun visitRelationalExpression(ctx: RelationalExpressionContext): Any? {
        val leftExpression = visit(ctx.singleExpression(0))
        val rightExpression = visit(ctx.singleExpression(1))
        // As with equality, the operator text is passed to applyRelational, and an
        // IllegalArgumentException is reported as a null result.
        val operation = ctx.getChild(1).text
        return try {
            delegate.jsOperators.applyRelational(leftExpression, rightExpression, operation)
        } catch (e: IllegalArgumentException) {
            delegate.handleError(e)
            null
        }
    }

    /**
     * Every child evaluation in this class goes through here, except the dot-member target. A
     * SceneVariable gets two observers, one for its default value and one for its last value, both
     * tied to the context's current box and attribute key.
     */
    override fun visit(tree: ParseTree?): Any? {
        var rawValue = super.visit(tree)
        if (rawValue is SceneVariable<*>) {
            rawValue.addObserver(
                JGONodeAttributeKey.VARIABLE_DEFAULTVALUE,
                delegate.context.peekBox(),
                delegate.context.peekAttributeKey(),
            )
            rawValue.addObserver(
                JGONodeAttributeKey.VARIABLE_LASTVALUE,
                delegate.context.peekBox(),
                delegate.context.peekAttributeKey(),
            )
            // This reads value, not lastValue, which the member-index path uses. Null is replaced
            // per type: 0 for numbers and an empty string for strings. Booleans go through
            // BooleanConverter, and dates and objects pass through unchanged.
            val value: Any? = rawValue.value
            return when (rawValue.valueType) {
                is JGOVariableValueType.BooleanType -> BooleanConverter.toBoolean(value)
                is JGOVariableValueType.NumberType -> value ?: 0
                is JGOVariableValueType.StringType -> value ?: ""
                is JGOVariableValueType.DateType,
                is JGOVariableValueType.ObjectType,
                -> value
                else -> value
            }
        } else {
            return rawValue
        }
    }
}
