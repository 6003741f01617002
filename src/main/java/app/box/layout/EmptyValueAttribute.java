/*
 * An AttributeValue that always evaluates to the integer 0 while reporting the value type of the
 * reference it wraps.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.Intrinsics;

public final class  EmptyValueAttribute implements AttributeValue {

    public final AttributeReference reference;

    public  EmptyValueAttribute(AttributeReference reference) {
        this.reference = reference;
    }

    @Override public Object evaluate(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(attr, "attr");
        Intrinsics.checkNotNullParameter(context, "context");
        // The reference is never consulted here; only the three arguments must be non-null.
        return 0;
    }

    @Override public ValueType getType() {
        // Requires a non-null reference.
        return this.reference.valueType;
    }
}
