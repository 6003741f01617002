/*
 * Holds the five font attributes of a box, bound once from its model spec, and turns their current
 * values into JGOFontParams. attributeFor and setAttribute route FONT_* keys to those attributes
 * by key ordinal, and both use the same ordinal-to-field mapping. toFontParams evaluates each
 * attribute in a context. It maps the weight, style and variant strings to enum values and falls
 * back to the normal or none value for anything unrecognised.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGOFontParams;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Represents font attributes for a specific JGOBox element
 */
public final class FontAttributes {

    public static final FontCompanion Companion = new FontCompanion(null);
    /**
     * Value type handed to createAttribute for fontSize; every instance shares it.
     */
    public static final ValueType2.IntType defaultFontSize = new ValueType2.IntType(0, 0, 12, 2);

    public final JGONodeAttribute<Integer> fontSize;
    public final JGONodeAttribute<String> fontFamily;
    public final JGONodeAttribute<String> fontWeight;
    public final JGONodeAttribute<String> fontStyle;
    public final JGONodeAttribute<String> fontVariant;

    public static final class FontCompanion {
        public FontCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public FontAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory nodeAttributeFactory = NodeAttributeFactory.instance;
        // Size goes through createAttribute with the integer type above; the other four are string
        // attributes bound with null as their last argument.
        this.fontSize = NodeAttributeFactory.createAttribute(nodeAttributeFactory, box, spec.fontSize, JGONodeAttributeKey.FONT_SIZE, defaultFontSize, null, 16);
        this.fontFamily = nodeAttributeFactory.bindAttribute(box, spec.fontFamily, JGONodeAttributeKey.FONT_FAMILY, ValueType2.StringType.instance, null);
        this.fontWeight = nodeAttributeFactory.bindAttribute(box, spec.fontWeight, JGONodeAttributeKey.FONT_WEIGHT, ValueType2.StringType.instance, null);
        this.fontStyle = nodeAttributeFactory.bindAttribute(box, spec.fontStyle, JGONodeAttributeKey.FONT_STYLE, ValueType2.StringType.instance, null);
        this.fontVariant = nodeAttributeFactory.bindAttribute(box, spec.fontVariant, JGONodeAttributeKey.FONT_VARIANT, ValueType2.StringType.instance, null);
    }

    public final ExpressionSource attributeFor(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        JGONodeAttribute<?> attribute;
        // Ordinals 94 to 98 map to size, family, style, weight and variant in that order. The
        // mapping therefore depends on JGONodeAttributeKey's declaration order and must match
        // setAttribute. Any other key yields null.
        switch (attrKey.ordinal()) {
            case 94:
                attribute = this.fontSize;
                break;
            case 95:
                attribute = this.fontFamily;
                break;
            case 96:
                attribute = this.fontStyle;
                break;
            case 97:
                attribute = this.fontWeight;
                break;
            case 98:
                attribute = this.fontVariant;
                break;
            default:
                attribute = null;
                break;
        }
        return attribute;
    }

    public final JGOFontParams toFontParams(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Family is passed through as evaluated, including null.
        String family = this.fontFamily.evaluate(context);
        String weightValue = this.fontWeight.evaluate(context);
        // The match ignores case; "Bold" gives bold, while null or any other text, such as "700",
        // gives normal.
        JGOFontParams.FontWeight weight = StringsKt.equals(weightValue, "bold", true)
                ? JGOFontParams.FontWeight.FONT_WEIGHT_BOLD : JGOFontParams.FontWeight.FONT_WEIGHT_NORMAL;
        String styleValue = this.fontStyle.evaluate(context);
        // Only "italic" and "oblique", in any case, select a slanted style; everything else is
        // normal.
        JGOFontParams.FontStyle style = StringsKt.equals(styleValue, "italic", true)
                ? JGOFontParams.FontStyle.FONT_STYLE_ITALIC
                : StringsKt.equals(styleValue, "oblique", true) ? JGOFontParams.FontStyle.FONT_STYLE_OBLIQUE
                : JGOFontParams.FontStyle.FONT_STYLE_NORMAL;
        JGOFontParams.FontVariant variant = parseVariant(context);
        // The evaluated size is read as a Number, so it must not be null.
        int size = ((Number) this.fontSize.evaluate(context)).intValue();
        return new JGOFontParams(family, weight, style, variant, size);
    }

    /**
     * Returns small-caps only for the text "small-caps" in any case, otherwise the none variant,
     * and never null.
     */
    public final JGOFontParams.FontVariant parseVariant(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = this.fontVariant.evaluate(context);
        JGOFontParams.FontVariant fontVariant2 = null;
        if (StringsKt.equals(str, "small-caps", true)) {
            fontVariant2 = JGOFontParams.FontVariant.FONT_VARIANT_SMALLCAPS;
        }
        if (fontVariant2 != null) {
            return fontVariant2;
        }
        return JGOFontParams.FontVariant.FONT_VARIANT_NONE;
    }

    public final boolean setAttribute(JGONodeAttributeKey attrKey, Object obj) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Uses the same ordinal mapping as attributeFor. Returns true after storing the value for
        // a font key, and false, with nothing changed, for any other key.
        switch (attrKey.ordinal()) {
            case 94:
                this.fontSize.setValue(obj);
                return true;
            case 95:
                this.fontFamily.setValue(obj);
                return true;
            case 96:
                this.fontStyle.setValue(obj);
                return true;
            case 97:
                this.fontWeight.setValue(obj);
                return true;
            case 98:
                this.fontVariant.setValue(obj);
                return true;
            default:
                return false;
        }
    }
}
