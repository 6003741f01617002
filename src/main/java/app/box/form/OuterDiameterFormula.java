/*
 * Computes an annulus box's outer diameter as twice the sum of its radius and thickness, both
 * evaluated in the caller's context. It is a stateless singleton whose result type is the auto
 * type.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.box.layout.AttributeValue;
import app.box.layout.ValueType;

import kotlin.jvm.internal.Intrinsics;

public final class OuterDiameterFormula
    implements AttributeValue {
    public static final OuterDiameterFormula INSTANCE = new OuterDiameterFormula();
    private OuterDiameterFormula() {}

    @Override
    public Object evaluate(JGOBox box, JGONodeAttribute<?> attr,
                           JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(attr, "attr");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only valid on an AnnulusBox; any other box makes this cast throw.
        AnnulusBox annulusBox = (AnnulusBox) box;
        double radius = ((Number)annulusBox.radius.evaluate(context)).doubleValue();
        double thickness = ((Number)annulusBox.thickness.evaluate(context))
                               .doubleValue();
        // With the defaults, radius 11 and thickness 5 give (11 + 5) * 2 = 32.
        return (radius +thickness) * (double)2;
    }
    @Override
    public ValueType getType() {
        return ValueType.AutoType.instance;
    }
}
