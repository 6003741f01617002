/*
 * Produces a value from an expression context, with no box or attribute needed.
 */
package app.box.layout;

import com.calreren.sdk.parsers.JGOExpressionContext;

public interface ExpressionSource {

    Object evaluate(JGOExpressionContext context);
}
