/*
 * An ExpressionSource that ignores its context and always returns the value given at construction,
 * which may be null; the context must still be non-null.
 */
package app.box.layout;

import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantExpression implements ExpressionSource {

    public final Object value;

    public ConstantExpression(Object value) {
        this.value = value;
    }

    @Override
    public Object evaluate(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.value;
    }
}
