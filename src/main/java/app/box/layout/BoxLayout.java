/*
 * Builds and evaluates the position and size attributes of one layout box: left, top, width and
 * height come from the box spec (left and top prefer a replicant's values), and the bounds, inner,
 * outer and extent attributes are derived from them. String values are parsed into ValueType
 * expressions, which one of four AttributeFactory transformers (horizontal, vertical, width,
 * height) turns into AttributeValue classes that compute a number when the attribute is evaluated
 * against a JGOExpressionContext. Those expressions read other attributes of the same box, its
 * padding and margins, and either the parent's inner size or the scene's root layout spec, so
 * evaluating one attribute pulls in others on demand. A box with a pager parent skips the
 * layout-specific mapping: its bounds attributes carry no expression, and its transformers fall
 * back to the shared createExpression.
 */
package app.box.layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.box.form.FormTextFieldBox;
import app.box.form.OuterDiameterFormula;
import app.box.form.ReplicantSpec;
import app.data.convert.DimensionValue;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * encapsulates the observable attributes and their associated logic which determine how this Box is positioned and sized
 */
public final class BoxLayout {
    /**
     * The transformers pass this single instance to createExpression as its self argument;
     * ExpressionFactory's constructor is private.
     */
    public static final ExpressionFactory Companion = new ExpressionFactory();

    /**
     * The node every attribute here is registered on. It must be assigned before defaultSize and
     * createBoundsAttribute run, because both read it.
     */
    public final JGOBox box;

    /**
     * Intrinsic position from the spec or replicant. Keyword values are turned into expressions by
     * HorizontalTransformer for left and VerticalTransformer for top.
     */
    public final JGONodeAttribute<Integer> left;
    public final JGONodeAttribute<Integer> top;
    /**
     * Intrinsic size from the spec, or from defaultSize when the spec gives none. Width is mapped
     * by SizeTransformer and height by ImageSizeTransformer, and both are backed by a
     * FallbackExpression.
     */
    public final JGONodeAttribute<Integer> width;
    public final JGONodeAttribute<Integer> height;

    /**
     * Copies of the four intrinsic attributes under the bounds keys. With a pager parent they hold
     * only the defaultInt default and never evaluate the intrinsic value.
     */
    public final JGONodeAttribute<Integer> boundsLeft;
    public final JGONodeAttribute<Integer> boundsTop;
    public final JGONodeAttribute<Integer> boundsWidth;
    public final JGONodeAttribute<Integer> boundsHeight;
    /**
     * Bounds size minus padding, never below zero. Child boxes read these through
     * resolveInnerWidth and resolveInnerHeight to resolve percent, centre and end positions.
     */
    public final JGONodeAttribute<Integer> innerWidth;
    public final JGONodeAttribute<Integer> innerHeight;
    /**
     * Bounds size plus both margins on that axis. The centre expressions subtract this from the
     * container's inner size.
     */
    public final JGONodeAttribute<Integer> outerWidth;
    public final JGONodeAttribute<Integer> outerHeight;

    /**
     * Far edge of the box on each axis: bounds position plus bounds size plus the trailing margin.
     */
    public final JGONodeAttribute<Integer> extentX;
    public final JGONodeAttribute<Integer> extentY;

    /** The width, under the name the image binding checks for a proportional expression. */
    public final JGONodeAttribute<Integer> getParent() {
        return width;
    }

    /** The height, under the name the image binding checks for a proportional expression. */
    public final JGONodeAttribute<Integer> getPagerParent() {
        return height;
    }

    /**
     * Field order matters: box comes first because defaultSize and createBoundsAttribute read
     * this.box, and the four intrinsic attributes come before the bounds attributes that wrap
     * them.
     */
    public BoxLayout(@NonNull final JGOBox box, @NonNull final JGOAbstractBoxModel spec, @Nullable final ReplicantSpec replicant) {
        super();
        this.box = box;

        // A non-null replicant.left overrides the spec. Otherwise the spec's value is used, or
        // null when spec.left is absent. The string "left" is passed as the default for a value
        // that neither parses nor converts.
        this.left = createAttribute(
            box,
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT,
            (replicant != null && replicant.left != null) ? replicant.left : spec.left == null ? null : spec.left.value,
            ExpressionFactory.HorizontalTransformer.INSTANCE,
            "left"
        );

        // Same precedence as left: replicant.top, then spec.top.value, then null, with "top" as
        // the default.
        this.top = createAttribute(
            box,
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP,
            (replicant != null && replicant.top != null) ? replicant.top : spec.top == null ? null : spec.top.value,
            ExpressionFactory.VerticalTransformer.INSTANCE,
            "top"
        );

        // If spec.width or its value is null, defaultSize supplies either the string "auto", which
        // is later parsed as a keyword, or the number 0.
        this.width = createIntrinsicAttribute(
            box,
            (spec.width == null ? null : spec.width.value) == null ? defaultSize() : spec.width.value,
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH,
            ExpressionFactory.SizeTransformer.INSTANCE
        );

        // Height takes the same default path as width but uses ImageSizeTransformer, whose auto
        // and proportional cases differ from the width ones.
        this.height = createIntrinsicAttribute(
            box,
            (spec.height == null ? null : spec.height.value) == null ? defaultSize() : spec.height.value,
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT,
            ExpressionFactory.ImageSizeTransformer.INSTANCE
        );

        // Each call captures the already-built intrinsic attribute object. Moving these lines
        // above the intrinsic assignments would pass null fields.
        this.boundsLeft = this.createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_LEFT, this.left);
        this.boundsTop = this.createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_TOP, this.top);
        this.boundsWidth = this.createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_WIDTH, this.width);
        this.boundsHeight = this.createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_HEIGHT, this.height);

        // The inner, outer and extent attributes all use zeroInt and a fixed expression singleton,
        // and every call passes the same trailing arguments.
        this.innerWidth = NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            box,
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH,
            ValueType2.zeroInt,
            InnerWidthExpression.INSTANCE, null, 16);

        this.innerHeight = NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            box,
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT,
            ValueType2.zeroInt,
            InnerHeightExpression.INSTANCE, null, 16);

        this.outerWidth = NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            box,
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH,
            ValueType2.zeroInt,
            OuterWidthExpression.INSTANCE, null, 16);

        this.outerHeight = NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            box,
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT,
            ValueType2.zeroInt,
            OuterHeightExpression.INSTANCE, null, 16);

        this.extentX = NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            box,
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X,
            ValueType2.zeroInt,
            ExtentXExpression.INSTANCE, null, 16);

        this.extentY = NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            box,
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y,
            ValueType2.zeroInt,
            ExtentYExpression.INSTANCE, null, 16);
    }

    /**
     * Builds a position attribute. An expression is used when parseExpression yields one.
     * Otherwise the raw value is converted to an Integer literal, and the given defaultValue is
     * used when conversion fails.
     */
    @NonNull
    public final JGONodeAttribute<Integer> createAttribute(
        @NonNull final JGOBox box,
        @NonNull final JGONodeAttributeKey key,
        @Nullable final Object value,
        @NonNull final AttributeFactory transformer,
        final String defaultValue
    ) {
        // The transformer is handed to the parser so that keyword and percent values become the
        // layout-aware expressions defined below.
        final AttributeValue expression = NodeAttributeFactory.instance.parseExpression(
            box,
            value,
            key,
            transformer
        );

        // No expression was parsed, so the value is treated as a literal.
        if (expression == null) {
            Integer converted = null;
            // Numbers are truncated toward zero by intValue, so 12.9 becomes 12 and -3.7 becomes
            // -3.
            if (value instanceof Number) {
                converted = ((Number) value).intValue();
            } else if (value instanceof String) {
                // A blank string leaves converted null. "24" becomes 24, while "abc" gives null
                // from toIntOrNull and falls through to defaultValue.
                if (!StringsKt.isBlank((String) value)) {
                    converted = StringsKt.toIntOrNull((String) value);
                }
            } else if (value instanceof DimensionValue) {
                // A DimensionValue contributes its epochMillis field narrowed to int.
                converted = (int) ((DimensionValue) value).epochMillis;
            }
            // When converted is null, the value model holds the defaultValue string instead of a
            // number; the attribute type is still defaultInt.
            return NodeAttributeFactory.createBoundAttribute(
                NodeAttributeFactory.instance,
                box,
                new JGOValueModel(converted == null ? defaultValue : converted),
                key,
                ValueType2.defaultInt,
                null,
                transformer,
                16);
        } else {
            // An expression was parsed, so the attribute is computed from it on evaluation rather
            // than from a stored literal.
            return NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
                box,
                key,
                ValueType2.defaultInt,
                expression, null, 16);
        }
    }

    /**
     * Builds a zeroInt size attribute that is always backed by a FallbackExpression. When no
     * expression applies, the raw value is returned as is at evaluation time.
     */
    @NonNull
    public final JGONodeAttribute<Integer> createIntrinsicAttribute(
        @NonNull final JGOBox box,
        @Nullable final Object value,
        @NonNull final JGONodeAttributeKey key,
        @NonNull final AttributeFactory transformer
    ) {
        // The chosen expression e may stay null; it is always wrapped in a FallbackExpression
        // below, so evaluation still has a value to return.
        final AttributeValue e;
        // Boxes of type ANNULUS always use OuterDiameterFormula, so any width or height given in
        // the spec is ignored for them.
        if (box.getBoxType() == JGOBoxType.ANNULUS) {
            e = OuterDiameterFormula.INSTANCE;
        } else if (value instanceof String) {
            // Only string values can become expressions. A string that ValueType cannot parse
            // gives e == null and falls back to the raw string.
            final ValueType type = ValueType.Companion.parse((String) value, key, box.getBoxType());
            // The transformer receives the original string together with its parsed type, so
            // keywords such as auto become box-specific expressions.
            e = type != null ? transformer.create(box, new AttributeReference((String) value, type)) : null;
        } else {
            e = null;
        }
        // The raw value is kept as the fallback, so a numeric size with no expression is returned
        // unchanged each time the attribute is evaluated.
        final FallbackExpression expression = new FallbackExpression(e, value);
        // With an expression, the initial value is the type default, and the real size appears
        // once it is evaluated. Without one, the literal is converted right away through
        // zeroInt.
        final Integer initialValue = e != null ?
            ValueType2.zeroInt.defaultValue().intValue() :
            ((Number) ValueType2.zeroInt.convert(value, box.getRenderer(), JGOExpressionContext.EMPTY)).intValue();
        // The attribute starts with initialValue and gets its later values from the
        // FallbackExpression.
        return new JGONodeAttribute<>(
            box,
            key,
            ValueType2.zeroInt,
            expression,
            initialValue
        );
    }

    /**
     * Wraps an optional delegate expression and returns a fixed fallback object when there is no
     * delegate.
     */
    public static final class FallbackExpression implements AttributeValue {
        public final AttributeValue delegate;
        public final Object fallback;

        public FallbackExpression(final AttributeValue delegate, final Object fallback) {
            this.delegate = delegate;
            this.fallback = fallback;
        }

        @NonNull
        @Override
        public Object evaluate(@NonNull final JGOBox box, @NonNull final JGONodeAttribute<?> attr, @NonNull final JGOExpressionContext context) {
            // When the box's condition fails, the result is 0 no matter what the delegate or
            // fallback would give.
            if (!box.evaluateCondition(context)) return 0;
            // The fallback is returned as stored, for example the Integer 0 from defaultSize, with
            // no conversion at this point.
            return this.delegate != null ? delegate.evaluate(box, attr, context) : fallback;
        }

        @NonNull
        @Override
        public ValueType getType() {
            // The type reported is DefaultType when there is no delegate or the delegate reports
            // none; otherwise it is the delegate's type.
            return this.delegate == null || this.delegate.getType() == null ?
                ValueType.DefaultType.instance :
                this.delegate.getType();
        }
    }

    /**
     * Content width inside the padding, computed from the box's own bounds width.
     */
    public static final class InnerWidthExpression implements AttributeValue {
        public static final InnerWidthExpression INSTANCE = new InnerWidthExpression();

        @NonNull
        @Override
        public Object evaluate(@NonNull final JGOBox box, @NonNull final JGONodeAttribute<?> attr, @NonNull final JGOExpressionContext context) {
            // A box whose condition is false reports an inner width of 0.
            if (!box.evaluateCondition(context)) return 0;
            // Clamped at zero: a bounds width of 100 with 60 padding on each side gives max(0,
            // -20) = 0, not -20.
            return Math.max(
                0,
                box.attributes.boundsWidth.evaluate(context) -
                    box.padding.paddingLeft.evaluate(context) -
                    box.padding.paddingRight.evaluate(context)
            );
        }

        @NonNull
        @Override
        public ValueType getType() {
            return ValueType.DefaultType.instance;
        }
    }


    /**
     * Vertical counterpart of InnerWidthExpression, using bounds height and top and bottom
     * padding, with the same zero clamp and condition check.
     */
    public static final class InnerHeightExpression implements AttributeValue {
        public static final InnerHeightExpression INSTANCE = new InnerHeightExpression();

        @NonNull
        @Override
        public Object evaluate(@NonNull final JGOBox box, @NonNull final JGONodeAttribute<?> attr, @NonNull final JGOExpressionContext context) {
            if (!box.evaluateCondition(context)) return 0;
            return Math.max(
                0,
                box.attributes.boundsHeight.evaluate(context) -
                    box.padding.paddingTop.evaluate(context) -
                    box.padding.paddingBottom.evaluate(context)
            );
        }

        @NonNull
        @Override
        public ValueType getType() {
            return ValueType.DefaultType.instance;
        }
    }

    /**
     * Bounds width plus left and right margins, with no clamp. For example, 100 + 8 + 8 = 116.
     */
    public static final class OuterWidthExpression implements AttributeValue {
        public static final OuterWidthExpression INSTANCE = new OuterWidthExpression();

        @NonNull
        @Override
        public Object evaluate(@NonNull final JGOBox box, @NonNull final JGONodeAttribute<?> attr, @NonNull final JGOExpressionContext context) {
            if (!box.evaluateCondition(context)) return 0;
            return box.attributes.boundsWidth.evaluate(context) +
                box.border.marginLeft.evaluate(context) +
                box.border.marginRight.evaluate(context);
        }

        @NonNull
        @Override
        public ValueType getType() {
            return ValueType.DefaultType.instance;
        }
    }

    /**
     * Bounds height plus top and bottom margins, 0 when the box's condition is false.
     */
    public static final class OuterHeightExpression implements AttributeValue {
        public static final OuterHeightExpression INSTANCE = new OuterHeightExpression();

        @NonNull
        @Override
        public Object evaluate(@NonNull final JGOBox box, @NonNull final JGONodeAttribute<?> attr, @NonNull final JGOExpressionContext context) {
            if (!box.evaluateCondition(context)) return 0;
            return box.attributes.boundsHeight.evaluate(context) +
                box.border.marginTop.evaluate(context) +
                box.border.marginBottom.evaluate(context);
        }

        @NonNull
        @Override
        public ValueType getType() {
            return ValueType.DefaultType.instance;
        }
    }


    /**
     * Right edge including the trailing margin. For example, boundsLeft 20, boundsWidth 100 and
     * marginRight 5 give 125.
     */
    public static final class ExtentXExpression implements AttributeValue {
        public static final ExtentXExpression INSTANCE = new ExtentXExpression();

        @NonNull
        @Override
        public Object evaluate(
            @NonNull final JGOBox box,
            @NonNull final JGONodeAttribute<?> attr,
            @NonNull final JGOExpressionContext context
        ) {
            return box.attributes.boundsLeft.evaluate(context) +
                box.attributes.boundsWidth.evaluate(context) +
                box.border.marginRight.evaluate(context);
        }

        @NonNull
        @Override
        public ValueType getType() {
            return ValueType.DefaultType.instance;
        }
    }

    /**
     * Bottom edge including the trailing margin: boundsTop plus boundsHeight plus marginBottom.
     */
    public static final class ExtentYExpression implements AttributeValue {
        public static final ExtentYExpression INSTANCE = new ExtentYExpression();

        @NonNull
        @Override
        public Object evaluate(
            @NonNull final JGOBox box,
            @NonNull final JGONodeAttribute<?> attr,
            @NonNull final JGOExpressionContext context
        ) {
            return box.attributes.boundsTop.evaluate(context) +
                box.attributes.boundsHeight.evaluate(context) +
                box.border.marginBottom.evaluate(context);
        }

        @NonNull
        @Override
        public ValueType getType() {
            return ValueType.DefaultType.instance;
        }
    }

    /**
     * Builds a bounds attribute that mirrors an intrinsic attribute, except for boxes with a pager
     * parent, where it stays a plain default value.
     */
    @NonNull
    public final JGONodeAttribute<Integer> createBoundsAttribute(
        @NonNull final JGONodeAttributeKey key,
        @NonNull final JGONodeAttribute<Integer> attribute
    ) {
        // With a pager parent there is no expression, so the attribute keeps defaultInt's default
        // value and never reads the intrinsic attribute.
        if (this.box.hasPagerParent()) {
            return new JGONodeAttribute<>(
                this.box,
                key,
                ValueType2.defaultInt,
                null,
                ValueType2.defaultInt.defaultValue()
            );
        }

        // Otherwise the anonymous expression re-evaluates the wrapped attribute each time, so
        // bounds always follow the intrinsic value.
        return NodeAttributeFactory.createExpressionAttributeDefault(
                NodeAttributeFactory.instance,
            this.box,
            key,
            ValueType2.defaultInt,
            new AttributeValue() {
                // The type is read once, when the bounds attribute is built, from the wrapped
                // attribute's expression, and falls back to DefaultType when there is none.
                private final ValueType type = attribute.expression == null || attribute.expression.getType() == null ?
                    ValueType.DefaultType.instance :
                    attribute.expression.getType();

                @NonNull
                @Override
                public Integer evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    // Delegates to the captured intrinsic attribute with the same context; the box
                    // and attr arguments are not used.
                    return attribute.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return this.type;
                }
            }, null, 16);
    }

    /**
     * Default size used when the spec gives no width or height.
     */
    @NonNull
    public final Object defaultSize() {
        // box types (by ordinal) whose size follows their content unless given
        switch (this.box.getBoxType().ordinal()) {
            case 2:
            case 12:
            case 13:
            case 14:
                // Returned as a string so that createIntrinsicAttribute parses it through
                // ValueType and the transformer, rather than converting it as a number.
                return "auto";
            default:
                // Any other box type gets a literal 0, which has no expression and is converted
                // directly through zeroInt.
                return 0;
        }
    }

    /**
     * Height available to this box: the parent's inner height, or the scene's root layout spec
     * height for a box with no parent.
     */
    public static int resolveInnerHeight(@NonNull final BoxLayout box, @NonNull JGOExpressionContext context) {
        return box.box.parent == null ?
            box.box.params.scene.context.rootLayoutSpec.getHeight(context) :
            box.box.parent.attributes.innerHeight.evaluate(context);
    }

    /**
     * Width counterpart: the parent's innerWidth, or rootLayoutSpec.getWidth for a root box.
     */
    public static int resolveInnerWidth(@NonNull final BoxLayout box, @NonNull JGOExpressionContext context) {
        return box.box.parent == null ?
            box.box.params.scene.context.rootLayoutSpec.getWidth(context) :
            box.box.parent.attributes.innerWidth.evaluate(context);
    }

    /**
     * Holds the four axis-specific transformers and the shared createExpression used for boxes
     * with a pager parent.
     */
    public static final class ExpressionFactory {

        /**
         * Maps a parsed reference for pager-parent boxes. Auto and proportional become
         * ZeroValueAttribute, a percent of exactly 100 becomes EmptyValueAttribute, and anything
         * else, including 50 percent, is returned unchanged.
         */
        public static AttributeValue createExpression(final ExpressionFactory self, final AttributeReference expression) {
            final AttributeValue result;
            if (expression.valueType instanceof ValueType.AutoType ||
                expression.valueType instanceof ValueType.ProportionalType) {
                result = new ZeroValueAttribute(expression);
            } else {
                // Only a PercentType whose percent equals 100 takes this branch; other percentages
                // fall to the else branch.
                if (expression.valueType instanceof ValueType.PercentType &&
                    ((ValueType.PercentType) expression.valueType).percent == 100) {
                    result = new EmptyValueAttribute(expression);
                } else {
                    result = expression;
                }
            }
            return result;
        }

        private ExpressionFactory() {
        }

        /**
         * Turns a left value into a horizontal position expression, based on its parsed keyword or
         * percent type.
         */
        public static final class HorizontalTransformer implements AttributeFactory {
            public static final HorizontalTransformer INSTANCE = new HorizontalTransformer();

            @NonNull
            @Override
            public AttributeValue create(@NonNull final JGOBox node, @NonNull final AttributeReference expression) {
                // A reference with a null or empty name is returned unchanged before any other
                // check, including the pager-parent check.
                if (expression.name == null || expression.name.isEmpty()) {
                    return expression;
                }

                final AttributeValue result;
                // Pager-parent boxes skip the keyword mapping below and use the shared
                // createExpression rule.
                if (node.hasPagerParent()) {
                    result = createExpression(BoxLayout.Companion, expression);
                } else {
                    // The left, center and right keywords map to shared singletons, compared by
                    // equality with each type's instance.
                    if (Intrinsics.areEqual(expression.valueType, ValueType.LeftType.instance)) {
                        result = HorizontalTransformer.LeftOffsetExpression.INSTANCE;
                    } else {
                        if (Intrinsics.areEqual(expression.valueType, ValueType.CenterType.instance)) {
                            result = HorizontalTransformer.HorizontalCenterExpression.INSTANCE;
                        } else {
                            if (Intrinsics.areEqual(expression.valueType, ValueType.RightType.instance)) {
                                result = HorizontalTransformer.HorizontalEndExpression.INSTANCE;
                            } else {
                                // A new expression is created for each percent value, so it
                                // carries its own percentage.
                                if (expression.valueType instanceof ValueType.PercentType) {
                                    result = new HorizontalTransformer.HorizontalPercentExpression((ValueType.PercentType) expression.valueType);
                                } else {
                                    // Any other type, such as a plain number, is returned as the
                                    // reference itself.
                                    result = expression;
                                }
                            }
                        }
                    }
                }
                return result;
            }

            /**
             * Left-aligned position: just the box's left margin.
             */
            public static final class LeftOffsetExpression implements AttributeValue {
                public static final HorizontalTransformer.LeftOffsetExpression INSTANCE = new HorizontalTransformer.LeftOffsetExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    return box.border.marginLeft.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.LeftType.instance;
                }
            }

            /**
             * Centres the box's outer width within the container's inner width, then adds the left
             * margin.
             */
            public static final class HorizontalCenterExpression implements AttributeValue {
                public static final HorizontalTransformer.HorizontalCenterExpression INSTANCE = new HorizontalTransformer.HorizontalCenterExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    final int inner = resolveInnerWidth(box.attributes, context);

                    final int outer = box.attributes.outerWidth.evaluate(context);
                    // Integer division truncates toward zero: inner 300 and outer 101 give 199 / 2
                    // = 99, so with marginLeft 10 the result is 109. A box wider than its
                    // container gets a negative offset.
                    final int margin = (inner - outer) / 2;
                    return box.border.marginLeft.evaluate(context) + margin;
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.CenterType.instance;
                }
            }

            /**
             * Right-aligned position: the container's inner width minus the intrinsic width and
             * the right margin. For example, 360 - 100 - 10 = 250.
             */
            public static final class HorizontalEndExpression implements AttributeValue {
                public static final HorizontalTransformer.HorizontalEndExpression INSTANCE = new HorizontalTransformer.HorizontalEndExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    return resolveInnerWidth(box.attributes, context) -
                        box.attributes.width.evaluate(context) -
                        box.border.marginRight.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.RightType.instance;
                }
            }

            /**
             * Places the left edge at a percentage of the container's inner width, plus the left
             * margin.
             */
            public static final class HorizontalPercentExpression implements AttributeValue {
                @NonNull
                public final ValueType.PercentType percent;
                @NonNull
                public final ValueType type;

                public HorizontalPercentExpression(@NonNull final ValueType.PercentType percent) {
                    super();
                    this.percent = percent;
                    this.type = percent;
                }

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    final int inner = resolveInnerWidth(box.attributes, context);
                    // The int product is divided by a float, so fractions survive. Inner 360 at 25
                    // percent gives 9000 / 100f = 90.0, and marginLeft 8 makes 98.0.
                    return inner * this.percent.percent / 100f +
                        box.border.marginLeft.evaluate(context).floatValue();
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return this.type;
                }

                /**
                 * The hash is the percent number itself, which matches equals comparing the
                 * PercentType values.
                 */
                @Override
                public int hashCode() {
                    final ValueType.PercentType percent = this.percent;
                    return (percent != null ? percent.percent : 0);
                }

                @Override
                public boolean equals(final Object object) {
                    if (this == object) {
                        return true;
                    } else if (object instanceof HorizontalTransformer.HorizontalPercentExpression) {
                        final HorizontalTransformer.HorizontalPercentExpression that = (HorizontalTransformer.HorizontalPercentExpression) object;
                        return Intrinsics.areEqual(this.percent, that.percent);
                    }

                    return false;
                }

                @NonNull
                @Override
                public String toString() {
                    // The text is the same as in the other percent expression classes, so the
                    // class cannot be told from this string.
                    return "PercentExpression(percent=" + this.percent + ")";
                }
            }
        }

        /**
         * Vertical counterpart of HorizontalTransformer, mapping top, middle and bottom keywords
         * and percentages to the expressions below.
         */
        public static final class VerticalTransformer implements AttributeFactory {
            public static final VerticalTransformer INSTANCE = new VerticalTransformer();

            @NonNull
            @Override
            public AttributeValue create(@NonNull final JGOBox node, @NonNull final AttributeReference expression) {
                // A reference with a null or empty name is returned unchanged, before the
                // pager-parent check.
                if (expression.name == null || expression.name.isEmpty()) {
                    return expression;
                }

                final AttributeValue result;
                // Pager-parent boxes use the shared createExpression rule instead of the vertical
                // mapping.
                if (node.hasPagerParent()) {
                    result = createExpression(BoxLayout.Companion, expression);
                } else {
                    if (Intrinsics.areEqual(expression.valueType, ValueType.TopType.instance)) {
                        result = VerticalTransformer.TopOffsetExpression.INSTANCE;
                    } else {
                        if (Intrinsics.areEqual(expression.valueType, ValueType.MiddleType.instance)) {
                            result = VerticalTransformer.VerticalCenterExpression.INSTANCE;
                        } else {
                            if (Intrinsics.areEqual(expression.valueType, ValueType.BottomType.instance)) {
                                result = VerticalTransformer.VerticalEndExpression.INSTANCE;
                            } else {
                                if (expression.valueType instanceof ValueType.PercentType) {
                                    result = new VerticalTransformer.VerticalPercentExpression((ValueType.PercentType) expression.valueType);
                                } else {
                                    result = expression;
                                }
                            }
                        }
                    }
                }
                return result;
            }

            /**
             * Top-aligned position: just the box's top margin.
             */
            public static final class TopOffsetExpression implements AttributeValue {
                public static final VerticalTransformer.TopOffsetExpression INSTANCE = new VerticalTransformer.TopOffsetExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    return box.border.marginTop.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.TopType.instance;
                }
            }


            /**
             * Centres the outer height in the container's inner height. For example, inner 500 and
             * outer 120 give 380 / 2 = 190, and marginTop 6 makes 196. Odd differences lose half a
             * pixel to truncation.
             */
            public static final class VerticalCenterExpression implements AttributeValue {
                public static final VerticalTransformer.VerticalCenterExpression INSTANCE = new VerticalTransformer.VerticalCenterExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    final int inner = resolveInnerHeight(box.attributes, context);
                    final int outer = box.attributes.outerHeight.evaluate(context);
                    final int margin = (inner - outer) / 2;
                    return box.border.marginTop.evaluate(context) + margin;
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.MiddleType.instance;
                }
            }

            /**
             * Bottom-aligned position: inner height minus the intrinsic height and the bottom
             * margin. For example, 640 - 200 - 20 = 420.
             */
            public static final class VerticalEndExpression implements AttributeValue {
                public static final VerticalTransformer.VerticalEndExpression INSTANCE = new VerticalTransformer.VerticalEndExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    return resolveInnerHeight(box.attributes, context) -
                        box.attributes.height.evaluate(context) -
                        box.border.marginBottom.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.BottomType.instance;
                }
            }

            /**
             * Places the top edge at a percentage of the container's inner height, plus the top
             * margin.
             */
            public static final class VerticalPercentExpression implements AttributeValue {
                @NonNull
                public final ValueType.PercentType percent;
                @NonNull
                public final ValueType type;

                public VerticalPercentExpression(@NonNull final ValueType.PercentType percent) {
                    super();
                    this.percent = percent;
                    this.type = percent;
                }

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    final int inner = resolveInnerHeight(box.attributes, context);
                    // Inner 500 at 10 percent gives 5000 / 100f = 50.0, and marginTop 4 makes
                    // 54.0.
                    return inner * this.percent.percent / 100f +
                        box.border.marginTop.evaluate(context).floatValue();
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return this.type;
                }


                /**
                 * The hash is the percent number, consistent with equals.
                 */
                @Override
                public int hashCode() {
                    final ValueType.PercentType percent = this.percent;
                    return (percent != null ? percent.percent : 0);
                }

                /**
                 * Equality depends only on the PercentType value.
                 */
                @Override
                public boolean equals(final Object object) {
                    if (this == object) {
                        return true;
                    } else if (object instanceof VerticalTransformer.VerticalPercentExpression) {
                        final VerticalTransformer.VerticalPercentExpression that = (VerticalTransformer.VerticalPercentExpression) object;
                        return Intrinsics.areEqual(this.percent, that.percent);
                    }

                    return false;
                }

                @NonNull
                @Override
                public String toString() {
                    return "PercentExpression(percent=" + this.percent + ")";
                }
            }
        }

        /**
         * Turns a width value into a size expression; auto sizing depends on the box type's
         * ordinal.
         */
        public static final class SizeTransformer implements AttributeFactory {
            public static final SizeTransformer INSTANCE = new SizeTransformer();

            @NonNull
            @Override
            public AttributeValue create(@NonNull final JGOBox node, @NonNull final AttributeReference expression) {
                // A reference with a null or empty name is returned unchanged.
                if (expression.name == null || expression.name.isEmpty()) {
                    return expression;
                }

                final AttributeValue result;
                if (node.hasPagerParent()) {
                    result = ExpressionFactory.createExpression(BoxLayout.Companion, expression);
                } else {
                    // For auto, the ordinal chooses between natural image width, measured text
                    // width and the widest child extent. Ordinals not listed, including those
                    // defaultSize also treats as auto, use the child-extent expression.
                    if (expression.valueType instanceof ValueType.AutoType) {
                        switch (node.getBoxType().ordinal()) {
                            case 5:
                                result = SizeTransformer.ImageSourceExpression.INSTANCE;
                                break;
                            case 12:
                                result = SizeTransformer.TextInsetExpression.INSTANCE;
                                break;
                            default:
                                result = SizeTransformer.ImageInsetExpression.INSTANCE;
                                break;
                        }
                    } else if (expression.valueType instanceof ValueType.ProportionalType) {
                        result = SizeTransformer.ImageScaleExpression.INSTANCE;
                    } else {
                        // A percentage becomes a fraction of the container's inner width, minus
                        // the horizontal margins.
                        if (expression.valueType instanceof ValueType.PercentType) {
                            result = new SizeTransformer.SizeMinusInsetsExpression((ValueType.PercentType) expression.valueType);
                        } else {
                            result = expression;
                        }
                    }
                }
                return result;
            }

            /**
             * Casts the box to JGOImageBox, so any other box class throws ClassCastException here.
             * It returns the image's natural width.
             */
            public static final class ImageSourceExpression implements AttributeValue {
                public static final SizeTransformer.ImageSourceExpression INSTANCE = new SizeTransformer.ImageSourceExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    return ((JGOImageBox) box).naturalWidth.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Casts to JGOTextBox and adds left and right padding to the measured text width.
             */
            public static final class TextInsetExpression implements AttributeValue {
                public static final SizeTransformer.TextInsetExpression INSTANCE = new SizeTransformer.TextInsetExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    return ((JGOTextBox) box).textWidth.evaluate(context) +
                        box.padding.paddingLeft.evaluate(context) +
                        box.padding.paddingRight.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Width from content: the box's maxChildExtentX plus left and right padding.
             */
            public static final class ImageInsetExpression implements AttributeValue {
                public static final SizeTransformer.ImageInsetExpression INSTANCE = new SizeTransformer.ImageInsetExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context
                ) {
                    return box.maxChildExtentX.evaluate(context) +
                        box.padding.paddingLeft.evaluate(context) +
                        box.padding.paddingRight.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Width = aspect ratio × height. For example, ratio 1.5 and height 200 give 300.0. The
             * box must be a JGOImageBox.
             */
            public static final class ImageScaleExpression implements AttributeValue {
                public static final SizeTransformer.ImageScaleExpression INSTANCE = new SizeTransformer.ImageScaleExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {

                    final JGOImageBox image = (JGOImageBox) box;
                    final double height = box.attributes.height.evaluate(context).doubleValue();
                    return image.naturalAspectRatio.evaluate(context).doubleValue() * height;
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.ProportionalType.instance;
                }
            }

            /**
             * Width as a percentage of the container's inner width, with both horizontal margins
             * taken off.
             */
            public static final class SizeMinusInsetsExpression implements AttributeValue {
                @NonNull
                public final ValueType.PercentType percent;
                @NonNull
                public final ValueType type;

                public SizeMinusInsetsExpression(@NonNull final ValueType.PercentType percent) {
                    super();
                    this.percent = percent;
                    this.type = percent;
                }

                @NonNull
                @Override
                public Object evaluate(@NonNull final JGOBox box, @NonNull final JGONodeAttribute<?> attr, @NonNull final JGOExpressionContext context) {
                    final int inner = BoxLayout.resolveInnerWidth(box.attributes, context);
                    // Inner 400 at 50 percent gives 200.0, and margins of 10 and 10 leave 180.0. A
                    // large margin can make the result negative.
                    return inner * this.percent.percent / 100f -
                        box.border.marginLeft.evaluate(context).floatValue() -
                        box.border.marginRight.evaluate(context).floatValue();
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return this.type;
                }


                /**
                 * The hash is the percent number, consistent with equals.
                 */
                @Override
                public int hashCode() {
                    final ValueType.PercentType percent = this.percent;
                    return (percent != null ? percent.percent : 0);
                }

                /**
                 * Equality depends only on the PercentType value.
                 */
                @Override
                public boolean equals(final Object object) {
                    if (this == object) {
                        return true;
                    } else if (object instanceof SizeTransformer.SizeMinusInsetsExpression) {
                        final SizeTransformer.SizeMinusInsetsExpression that = (SizeTransformer.SizeMinusInsetsExpression) object;
                        return Intrinsics.areEqual(this.percent, that.percent);
                    }

                    return false;
                }

                @NonNull
                @Override
                public String toString() {
                    return "PercentExpression(percent=" + this.percent + ")";
                }
            }
        }

        /**
         * Height counterpart of SizeTransformer; its auto branch also covers ordinals 13 and 14,
         * which the width transformer sends to its default.
         */
        public static final class ImageSizeTransformer implements AttributeFactory {
            public static final ImageSizeTransformer INSTANCE = new ImageSizeTransformer();

            @NonNull
            @Override
            public AttributeValue create(@NonNull final JGOBox node, @NonNull final AttributeReference expression) {
                // A reference with a null or empty name is returned unchanged.
                if (expression.name == null || expression.name.isEmpty()) {
                    return expression;
                }

                final AttributeValue result;
                if (node.hasPagerParent()) {
                    result = createExpression(BoxLayout.Companion, expression);
                } else {
                    // Unlike SizeTransformer, the auto and proportional checks here compare with
                    // each type's instance for equality, not with instanceof.
                    if (Intrinsics.areEqual(expression.valueType, ValueType.AutoType.instance)) {
                        switch (node.getBoxType().ordinal()) {
                            case 12:
                                result = ImageSizeTransformer.TextBaselineExpression.INSTANCE;
                                break;
                            case 5:
                                result = ImageSizeTransformer.AltImageSourceExpression.INSTANCE;
                                break;
                            case 13:
                            case 14:
                                result = ImageSizeTransformer.FieldTextExpression.INSTANCE;
                                break;
                            default:
                                result = ImageSizeTransformer.ComposedInsetExpression.INSTANCE;
                                break;
                        }
                    } else if (Intrinsics.areEqual(expression.valueType, ValueType.ProportionalType.instance)) {
                        // Proportional height is derived from the current width via the image's
                        // aspect ratio.
                        result = ImageSizeTransformer.ImageAspectRatioExpression.INSTANCE;
                    } else if (expression.valueType instanceof ValueType.PercentType) {
                        // A percentage becomes a fraction of the container's inner height, minus
                        // the vertical margins.
                        result = new ImageSizeTransformer.ImageSizePercentExpression((ValueType.PercentType) expression.valueType);
                    } else {
                        result = expression;
                    }
                }
                return result;
            }

            /**
             * Casts to JGOTextBox and adds top and bottom padding to the measured text height.
             */
            public static final class TextBaselineExpression implements AttributeValue {
                public static final ImageSizeTransformer.TextBaselineExpression INSTANCE = new ImageSizeTransformer.TextBaselineExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context
                ) {
                    return ((JGOTextBox) box).textHeight.evaluate(context) +
                        box.padding.paddingTop.evaluate(context) +
                        box.padding.paddingBottom.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Casts to FormTextFieldBox and adds vertical padding to the edit text height.
             */
            public static final class FieldTextExpression implements AttributeValue {
                public static final ImageSizeTransformer.FieldTextExpression INSTANCE = new ImageSizeTransformer.FieldTextExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context
                ) {
                    return ((FormTextFieldBox) box).editTextHeightAttr.evaluate(context) +
                        box.padding.paddingTop.evaluate(context) +
                        box.padding.paddingBottom.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Height from content: the box's maxChildExtentY plus top and bottom padding.
             */
            public static final class ComposedInsetExpression implements AttributeValue {
                public static final ImageSizeTransformer.ComposedInsetExpression INSTANCE = new ImageSizeTransformer.ComposedInsetExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context
                ) {
                    return box.maxChildExtentY.evaluate(context) +
                        box.padding.paddingTop.evaluate(context) +
                        box.padding.paddingBottom.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Casts to JGOImageBox and returns the image's natural height.
             */
            public static final class AltImageSourceExpression implements AttributeValue {
                public static final ImageSizeTransformer.AltImageSourceExpression INSTANCE = new ImageSizeTransformer.AltImageSourceExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context
                ) {
                    return ((JGOImageBox) box).naturalHeight.evaluate(context);
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.AutoType.instance;
                }
            }

            /**
             * Height = width ÷ aspect ratio. For example, width 300 and ratio 1.5 give 200.0. The
             * box must be a JGOImageBox.
             */
            public static final class ImageAspectRatioExpression implements AttributeValue {
                public static final ImageSizeTransformer.ImageAspectRatioExpression INSTANCE = new ImageSizeTransformer.ImageAspectRatioExpression();

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    final JGOImageBox image = (JGOImageBox) box;
                    final double width = box.attributes.width.evaluate(context).doubleValue();
                    return width / image.naturalAspectRatio.evaluate(context).doubleValue();
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return ValueType.ProportionalType.instance;
                }
            }

            /**
             * Height as a percentage of the container's inner height, with both vertical margins
             * taken off.
             */
            public static final class ImageSizePercentExpression implements AttributeValue {
                @NonNull
                public final ValueType.PercentType percent;
                @NonNull
                public final ValueType type;

                public ImageSizePercentExpression(@NonNull final ValueType.PercentType percent) {
                    super();
                    this.percent = percent;
                    this.type = percent;
                }

                @NonNull
                @Override
                public Object evaluate(
                    @NonNull final JGOBox box,
                    @NonNull final JGONodeAttribute<?> attr,
                    @NonNull final JGOExpressionContext context) {
                    final int inner = BoxLayout.resolveInnerHeight(box.attributes, context);
                    // Inner 600 at 25 percent gives 150.0, and margins of 5 and 5 leave 140.0.
                    return inner * this.percent.percent / 100f -
                        box.border.marginTop.evaluate(context).floatValue() -
                        box.border.marginBottom.evaluate(context).floatValue();
                }

                @NonNull
                @Override
                public ValueType getType() {
                    return this.type;
                }


                /**
                 * The hash is the percent number, consistent with equals.
                 */
                @Override
                public int hashCode() {
                    final ValueType.PercentType percent = this.percent;
                    return (percent != null ? percent.percent : 0);
                }

                /**
                 * Equality depends only on the PercentType value.
                 */
                @Override
                public boolean equals(final Object object) {
                    if (this == object) {
                        return true;
                    } else if (object instanceof ImageSizeTransformer.ImageSizePercentExpression) {
                        final ImageSizeTransformer.ImageSizePercentExpression that = (ImageSizeTransformer.ImageSizePercentExpression) object;
                        return Intrinsics.areEqual(this.percent, that.percent);
                    }

                    return false;
                }

                @NonNull
                @Override
                public String toString() {
                    return "PercentExpression(percent=" + this.percent + ")";
                }
            }
        }
    }
}
