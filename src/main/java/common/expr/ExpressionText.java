/*
 * Gives callers the written text of an attribute value: only references carry a name, and every
 * other value gives null.
 */
package common.expr;

import app.box.layout.AttributeReference;
import app.box.layout.AttributeValue;

/**
 * The text an attribute's expression was written with, for callers that look into it.
 */
public final class ExpressionText {
    /**
     * No instances; the class only holds the static lookup.
     */
    private ExpressionText() {
    }

    /** The written expression, or null when the value was not written as an expression. */
    public static String sourceOf(AttributeValue expression) {
        return expression instanceof AttributeReference ? ((AttributeReference) expression).name : null;
    }
}
