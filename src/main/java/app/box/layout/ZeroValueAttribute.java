/*
 * An AttributeValue that evaluates to the integer 0 for every box, attribute and context, while
 * taking its reported type from the wrapped reference.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.Intrinsics;

public final class  ZeroValueAttribute implements AttributeValue {

    public final AttributeReference reference;

    public  ZeroValueAttribute(AttributeReference reference) {
        this.reference = reference;
    }

    @Override public Object evaluate(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(attr, "attr");
        Intrinsics.checkNotNullParameter(context, "context");
        // The reference plays no part in the result; only non-null arguments are required.
        return 0;
    }

    @Override public ValueType getType() {
        // Fails if the reference is null.
        return this.reference.valueType;
    }
}
