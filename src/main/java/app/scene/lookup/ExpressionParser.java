package app.scene.lookup;

import app.expression.ExpressionConverter;

/**
 * Interface implemented by components that can convert JavaScript-like expressions into an abstract
 * syntax tree
 */
public interface ExpressionParser {
    /**
     * Represents a parse tree that may be used for evaluating an expression multiple times in
     * different contexts
     */
    public interface ParseResult {
        /**
         * Implementations must tolerate being called repeatedly with different converters on the
         * same result.
         */
        Object evaluate(ExpressionConverter state);
    }

    /**
     * Parses the given expression into a parse tree
     */
    ParseResult parse(String expression);
}
