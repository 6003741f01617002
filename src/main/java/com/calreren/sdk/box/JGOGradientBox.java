/*
 * Models a box painted with a two-color gradient: a direction string, start and end color strings,
 * and start and end opacities typed to the range 0 to 1. Each attribute is built from the model
 * with a fallback and is reachable by key through getAttribute and writable through
 * setAttributeValue, which drops writes once the node is marked immutable. Colors are parsed
 * against an expression context when read, falling back to white and black, and their mean
 * luminance picks a contrasting black or white as the background color. Layout is handed to a
 * BoxWrapper.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOGradientBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.box.layout.ExpressionSource;
import app.box.layout.ValueType2;
import app.data.convert.Color2;
import app.data.convert.Colors;
import app.ui2.BoxViewModel;
import app.ui2.BoxWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JGOGradientBox extends JGOBox {
    /**
     * Named gradient directions; the angle attribute itself stays a plain string.
     */
    public enum Angle {
        GRADIENT_ANGLE_UP,
        GRADIENT_ANGLE_DOWN,
        GRADIENT_ANGLE_LEFT,
        GRADIENT_ANGLE_RIGHT,
        GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT,
        GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT,
        GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT,
        GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT;

        /**
         * A companion class
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
        
        public static final Companion Companion = new Companion(null);
    }

    public final JGONodeAttribute<String> angle;
    public final JGONodeAttribute<String> startColor;
    public final JGONodeAttribute<Double> startOpacity;
    public final JGONodeAttribute<String> endColor;
    public final JGONodeAttribute<Double> endOpacity;

    public JGOGradientBox(JGOBox.BoxParameters<JGOGradientBoxModel> params) {
        super(params);
        // The last argument is the fallback for this attribute: "down" for the direction, and
        // white and black for the two colors below.
        this.angle = createModelAttribute(
                params.model.angle,
                JGONodeAttributeKey.GRADIENTBOX_ANGLE,
                ValueType2.StringType.instance,
                "down");
        this.startColor = createModelAttribute(
                params.model.startColor,
                JGONodeAttributeKey.GRADIENTBOX_START_COLOR,
                ValueType2.StringType.instance,
                "#ffffff");
        // Opacities pass OPACITY_TYPE instead of a literal fallback, so their range of 0 to 1 and
        // default of 1 come from that type.
        this.startOpacity = createModelAttribute(
                params.model.startOpacity,
                JGONodeAttributeKey.GRADIENTBOX_START_OPACITY,
                JGOGradientBox.OPACITY_TYPE);
        this.endColor = createModelAttribute(
                params.model.endColor,
                JGONodeAttributeKey.GRADIENTBOX_END_COLOR,
                ValueType2.StringType.instance,
                "#000000");
        this.endOpacity = createModelAttribute(
                params.model.endOpacity,
                JGONodeAttributeKey.GRADIENTBOX_END_OPACITY,
                JGOGradientBox.OPACITY_TYPE);
    }

    @Override
    public BoxViewModel createLayout() {
        return new BoxWrapper(this);
    }

    public final Color2 getStartColor(JGOExpressionContext context) {
        // When the evaluated text does not parse, parse yields null and the start color falls back
        // to white; getEndColor does the same with black.
        Color2 color = Color2.Companion.parse(this.startColor.evaluate(context));
        return color != null ? color : Colors.white;
    }

    public final Color2 getEndColor(JGOExpressionContext context) {
        Color2 color = Color2.Companion.parse(this.endColor.evaluate(context));
        return color != null ? color : Colors.black;
    }

    /**
     * Resolves the background color to use with this box
     */
    @Override
    public Color2 resolveBackgroundColorOrDefault(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Averages the two luminances and returns black when the mean is above 0.5, white
        // otherwise; for example luminances 0.9 and 0.3 average 0.6, giving black, while exactly
        // 0.5 gives white.
        return ((getStartColor(context).luminance() + getEndColor(context).luminance()) / 2.0f > 0.5 ? Colors.black : Colors.white);
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Once the node is marked immutable every write is dropped before the key is examined,
        // including keys the base class would handle.
        if (this.immutable) {
            return;
        }
        // Ordinals 160 to 164 are treated as the five gradient keys, the same numbers getAttribute
        // uses, so reordering JGONodeAttributeKey would route values to the wrong attribute; any
        // other key goes to the base class.
        switch (attrKey.ordinal()) {
            case 160:
                this.angle.setValue(value);
                break;
            case 161:
                this.startColor.setValue(value);
                break;
            case 162:
                this.startOpacity.setValue(value);
                break;
            case 163:
                this.endColor.setValue(value);
                break;
            case 164:
                this.endOpacity.setValue(value);
                break;
            default:
                super.setAttributeValue(attrKey, value);
                break;
        }
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        ExpressionSource localExpressionSource;
        // Unlike setAttributeValue, reads are still served after the node is marked immutable.
        switch (attrKey.ordinal()) {
            case 160:
                localExpressionSource = this.angle;
                break;
            case 161:
                localExpressionSource = this.startColor;
                break;
            case 162:
                localExpressionSource = this.startOpacity;
                break;
            case 163:
                localExpressionSource = this.endColor;
                break;
            case 164:
                localExpressionSource = this.endOpacity;
                break;
            default:
                localExpressionSource = super.getAttribute(attrKey);
                break;
        }
        return localExpressionSource;
    }

    /**
     * Whether the box has a custom background
     */
    @Override
    public boolean hasCustomBackground() {
        // Always true, since the gradient paints the whole background.
        return true;
    }

    /**
     * A companion class
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Opacity values range from 0 to 1 and default to 1
     */
    public static final ValueType2.DoubleType OPACITY_TYPE = new ValueType2.DoubleType(Double.valueOf(0.0), Double.valueOf(1.0), 1.0);
}
