/*
 * Defines a ring-shaped box with seven attributes: arc, color, end and start cap rounding, radius,
 * start angle and thickness, plus an animateChanges setting. The constructor builds each one from
 * the matching field of the box's network model. getAttribute and setAttributeValue switch on the
 * attribute key and pass any other key to the base box. Writes to arc and start angle are
 * converted to a double and sent to the scene's animator. The other attributes are set directly. A
 * box marked immutable ignores every write.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAnnulusBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;

import app.box.layout.ExpressionSource;
import app.box.layout.ValueType2;
import app.ui2.BoxScene;
import app.ui2.BoxViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AnnulusBox
    extends JGOBox {

    public static final Companion Companion = new Companion();
    /**
     * Shared defaults for attributes the model leaves unset: start angle 0, thickness 5, radius 11
     * and arc 360.
     */
    public static final ValueType2.DoubleType defaultStartAngle = new ValueType2.DoubleType(
        null, null, 0.0, 3);
    public static final ValueType2.DoubleType defaultThickness = new ValueType2.DoubleType(
        null, null, 5.0D, 3);
    public static final ValueType2.DoubleType defaultRadius = new ValueType2.DoubleType(
        null, null, 11.0D, 3);
    public static final ValueType2.DoubleType defaultArc = new ValueType2.DoubleType(
        null, null, 360.0D, 3);
    public final JGONodeAttribute<Double> arc;
    public final JGONodeAttribute<String> color;
    public final JGONodeAttribute<Boolean> endCapRounding;
    public final JGONodeAttribute<Double> radius;
    public final JGONodeAttribute<Double> startAngle;
    public final JGONodeAttribute<Boolean> startCapRounding;
    public final JGONodeAttribute<Double> thickness;
    /**
     * Built with the nullable double type and no fixed default, unlike the other numeric
     * attributes.
     */
    public final JGONodeAttribute<Double> animateChanges;

    public AnnulusBox(JGOBox.BoxParameters<JGOAnnulusBoxModel> boxParameters) {
        super(boxParameters);
        Intrinsics.checkNotNullParameter(boxParameters, "parameters");

        // Each attribute is keyed so that getAttribute and setAttributeValue can find it. The
        // numeric ones take the shared defaults above.
        this.animateChanges = createModelAttribute((JGOValueModel) boxParameters
                .model.animateChanges,
            JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES,
            ValueType2.nullableDouble);

        this.arc = createModelAttribute(boxParameters.model.arc,
            JGONodeAttributeKey.ANNULUSBOX_ARC,
                defaultArc);

        // Color and both cap roundings pass an explicit fallback: a fixed color string, and false
        // for each rounding.
        this.color = this.createModelAttribute(
            boxParameters.model.color,
            JGONodeAttributeKey.ANNULUSBOX_COLOR,
            ValueType2.StringType.instance, "#000000");

        this.endCapRounding = this.createModelAttribute(
            boxParameters.model.endCapRounding,
            JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING,
            ValueType2.falseBoolean, false);

        this.radius = createModelAttribute(boxParameters.model.radius,
            JGONodeAttributeKey.ANNULUSBOX_RADIUS,
            defaultRadius);

        this.startAngle = createModelAttribute(boxParameters.model.startAngle,
            JGONodeAttributeKey.ANNULUSBOX_START_ANGLE,
            defaultStartAngle);

        this.startCapRounding = this.createModelAttribute(
            boxParameters.model.startCapRounding,
            JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING,
            ValueType2.falseBoolean, false);

        this.thickness = createModelAttribute(
        boxParameters.model.thickness, JGONodeAttributeKey.ANNULUSBOX_THICKNESS,
            defaultThickness);
    }

    @Override
    public BoxViewModel createLayout() {
        return new BoxScene(this);
    }
    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // When immutable is set, the whole switch is skipped. This includes the base-class call
        // for unknown keys, so nothing changes.
        if (!this.immutable)
            switch (attrKey) {
                case ANNULUSBOX_ANIMATE_CHANGES:
                    this.animateChanges.setValue(value);
                    break;
                case ANNULUSBOX_ARC:
                    // Arc is not stored here. The raw value is converted with the arc attribute's
                    // own type against the renderer. The result must be a Number, or the cast
                    // below throws. The animator then gets this box, the key and that double.
                    Object arcValue = ValueType2.convertDefault(this.arc
                                                   .valueType, value,
                                               this.getRenderer(), null, 4, null);
                    this.params.scene.context.animator.animateAnnulus(this, attrKey, ((Number)arcValue).doubleValue());
                    break;
                case ANNULUSBOX_COLOR:
                    this.color.setValue(value);
                    break;
                case ANNULUSBOX_END_CAP_ROUNDING:
                    this.endCapRounding.setValue(value);
                    break;
                case ANNULUSBOX_RADIUS:
                    this.radius.setValue(value);
                    break;
                case ANNULUSBOX_START_ANGLE:
                    // Same path as arc, but the conversion uses the start angle attribute's type.
                    Object startAngleValue = ValueType2.convertDefault(this.startAngle
                                                          .valueType, value,
                                                      this.getRenderer(), null, 4, null);
                    this.params.scene.context.animator.animateAnnulus(this, attrKey, ((Number)startAngleValue).doubleValue());
                    break;
                case ANNULUSBOX_START_CAP_ROUNDING:
                    this.startCapRounding.setValue(value);
                    break;
                case ANNULUSBOX_THICKNESS:
                    this.thickness.setValue(value);
                    break;
                // Keys that do not belong to the ring are handled by the base box.
                default:
                    super.setAttributeValue(attrKey, value);
            }
    }
    /**
     * Current arc value as a double. The stored value must be a Number, or the cast fails.
     */
    public final double getArc() {
        return ((Number)this.arc.getValue()).doubleValue();
    }
    /**
     * Current start angle as a double, read the same way as the arc.
     */
    public final double getStartAngle() {
        return ((Number)this.startAngle.getValue()).doubleValue();
    }
    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        ExpressionSource attribute;
        // Returns the attribute object itself rather than its value, so callers can evaluate it in
        // their own context. Keys not listed here resolve through the base box.
        switch (attrKey) {
            case ANNULUSBOX_ANIMATE_CHANGES:
                attribute = this.animateChanges;
                break;
            case ANNULUSBOX_ARC:
                attribute = this.arc;
                break;
            case ANNULUSBOX_COLOR:
                attribute = this.color;
                break;
            case ANNULUSBOX_END_CAP_ROUNDING:
                attribute = this.endCapRounding;
                break;
            case ANNULUSBOX_RADIUS:
                attribute = this.radius;
                break;
            case ANNULUSBOX_START_ANGLE:
                attribute = this.startAngle;
                break;
            case ANNULUSBOX_START_CAP_ROUNDING:
                attribute = this.startCapRounding;
                break;
            case ANNULUSBOX_THICKNESS:
                attribute = this.thickness;
                break;
            default:
                attribute = super.getAttribute(attrKey);
        }

        return attribute;
    }
    public static final class Companion {
        private Companion() {}
    }
}
