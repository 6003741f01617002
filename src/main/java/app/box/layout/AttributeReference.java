/*
 * Resolves a named attribute reference to a value for a box. The name is stored without a leading
 * caret. The special name "this" yields the box itself. Any other name is parsed once through the
 * scene's expression parser, and the parsed form is reused on later evaluations.
 */
package app.box.layout;

import app.scene.lookup.ExpressionEvaluator.ParsedExpression;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttributeReference implements AttributeValue {

    public static final ReferenceCompanion Companion = new ReferenceCompanion(null);

    public ParsedExpression cachedTarget;
    public final ValueType valueType;
    public final String name;

    public static final class ReferenceCompanion {
        public ReferenceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Removes exactly one leading '^' if present; null and strings without a caret come back
         * unchanged, so "^^x" becomes "^x".
         */
        public final String stripCaret(String str) {
            if (str != null) {
                if (str.length() > 0 && kotlin.text.CharsKt.equals(str.charAt(0), '^', false)) {
                    str = str.substring(1);
                    Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).substring(startIndex)");
                }
            }
            return str;
        }
    }

    public AttributeReference(String str, ValueType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.valueType = type;
        this.name = Companion.stripCaret(str);
    }

    @Override
    public ValueType getType() {
        return this.valueType;
    }

    @Override
    public Object evaluate(JGOBox box, JGONodeAttribute<?> attribute, JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(attribute, "attr");
        Intrinsics.checkNotNullParameter(context, "context");
        String name = this.name;
        // The match ignores case, so "THIS" or "^this" also return the box without touching the
        // parser.
        if (name != null && name.length() != 0 && StringsKt.equals(this.name, "this", true)) {
            return box;
        }
        // The name is parsed on first use and cached. A null parse result is not cached, so
        // parsing is retried on every call and the method returns null each time.
        if (this.cachedTarget == null) {
            this.cachedTarget = box.params.scene.context.expressionParser.parse(this.name);
        }
        ParsedExpression parsedExpression = this.cachedTarget;
        return parsedExpression != null ? ParsedExpression.evaluate(parsedExpression, context, attribute.valueType, false, 4) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores valueType and compares names without regard to case, so references
        // built from "^Width" and "width" are equal.
        return (obj instanceof AttributeReference) && StringsKt.equals(this.name, ((AttributeReference) obj).name, true);
    }
}
