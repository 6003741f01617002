package app.scene.lookup;

import app.box.layout.ValueType2;
import app.expression.ExpressionConverter;
import app.expression.JsOperators;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsFunctions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Parses Javascript-like expressions
 */
public final class ExpressionEvaluator {
    public final ExpressionParser parser;
    public final JGOLogger logger;
    public final JsOperators jsOperators;
    public final TreeObjectLookup treeObjectLookup;
    public final JGOJsFunctions jsFunctions;

    public ExpressionEvaluator(
            ExpressionParser parser,
            JGOLogger errors,
            JsOperators jsOperators,
            TreeObjectLookup treeObjectLookup,
            JGOJsFunctions jsFunctions
    ) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(jsOperators, "jsOperators");
        Intrinsics.checkNotNullParameter(treeObjectLookup, "treeObjectLookup");
        Intrinsics.checkNotNullParameter(jsFunctions, "jsFunctions");
        this.parser = parser;
        this.logger = errors;
        this.jsOperators = jsOperators;
        this.treeObjectLookup = treeObjectLookup;
        this.jsFunctions = jsFunctions;
    }

    /**
     * [ParsedExpression] class represents a parse tree.
     *
     * Note that the parse tree is immutable, and the evaluation happens on each JGOExpressionContext instance,
     * so there is no state carried between evaluations.
     *
     * The evaluation of the parse tree is done by the [parseTree]
     */
    public final class ParsedExpression {
        public final ExpressionParser.ParseResult parseTree;

        public ParsedExpression(ExpressionParser.ParseResult parseTree) {
            Intrinsics.checkNotNullParameter(parseTree, "parseTree");
            this.parseTree = parseTree;
        }

        /**
         * Evaluates [expression] in [context]; [strict] takes its default, false, when bit 4 of [defaultsMask] is set
         */
        public static Object evaluate(
                ParsedExpression expression,
                JGOExpressionContext context,
                ValueType2<?> expectedValueType,
                boolean strict,
                int defaultsMask
        ) {
            // For example, a defaultsMask of 4 turns strict mode off regardless of the strict
            // argument, and a mask of 0 leaves strict as it was passed.
            boolean isStrict = (defaultsMask & 4) != 0 ? false : strict;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(expectedValueType, "expectedValueType");

            final ExpressionConverter delegate;

            // The converter carries the per-call context plus the evaluator's shared services, so
            // a single ParsedExpression can be evaluated against many contexts.
            delegate = new ExpressionConverter(
                    context,
                    isStrict,
                    expression.outerEvaluator().logger,
                    expression.outerEvaluator().treeObjectLookup,
                    expression.outerEvaluator().jsOperators,
                    expression.outerEvaluator().jsFunctions
            );

            Object value = null;
            try {
                // The raw result is converted to the expected type inside the try block, so
                // conversion failures are reported just like evaluation failures.
                value = delegate.convertTo(expectedValueType, expression.parseTree.evaluate(delegate));
            } catch (RuntimeException ex) {
                // Errors are routed through the converter, which knows whether strict mode
                // applies. If handleError returns normally, the result is null.
                delegate.handleError(
                        new RuntimeException(
                                "Couldn't evaluate {{ " + expression.parseTree + " }}",
                        ex));
            }
            // The result is null whenever evaluation or conversion failed without handleError
            // throwing.
            return value;
        }

        private ExpressionEvaluator outerEvaluator() {
            return ExpressionEvaluator.this;
        }
    }

    /**
     * Parses the given expression and returns an object that may be used for evaluating it,
     * or null when the expression is missing, blank or can't be parsed
     */
    @Nullable
    public ParsedExpression parse(@Nullable String expression) {
        if (expression != null) {
            String string = expression;
            // A single leading '^' is dropped before trimming, so "^ a" and "a" parse the same
            // way.
            if (StringsKt.startsWith(string, "^", false)) {
                String substring = expression.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                string = substring;
            }

            String pliteString = StringsKt.trim((CharSequence) string)
                    .toString();

            // Blank or whitespace-only input is never handed to the parser and yields null.
            if (!StringsKt.isBlank(pliteString)) {
                try {
                    return new ParsedExpression(this.parser.parse(pliteString));
                } catch (Throwable ixt) {
                    this.logger.report(
                            new RuntimeException(
                                    "Couldn't parse {{ "
                                    + pliteString
                                    + " }}: "
                                    + ixt.getMessage(), ixt), JGOLogger.ReportedError.Severity.ERROR);
                }
            }
        }
        return null;
    }
}
