/*
 * Builds the four margin attributes of one box from its layout spec and keeps them together. Each
 * side goes through NodeAttributeFactory.createBoundAttribute with the unbounded int type
 * defaultInt, a default of 0, and the nested percent transformer, so a percent string becomes a
 * width expression before binding. Constants are not clamped, so a negative margin stays negative.
 * The four attributes are also offered as one sequence and under short side getters that return
 * the same objects.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

public final class BoxMarginAttributes {
    public final JGOBox box;

    public final JGONodeAttribute<Integer> marginLeft;
    public final JGONodeAttribute<Integer> marginTop;
    public final JGONodeAttribute<Integer> marginRight;
    public final JGONodeAttribute<Integer> marginBottom;
    /**
     * Left, top, right, bottom in that order, over the same four attribute objects the fields
     * hold.
     */
    public final Sequence<JGONodeAttribute<Integer>> margins;

    /** The margins by side, the names the layout specs read them under. */
    public JGONodeAttribute<Integer> getLeft() {
        return marginLeft;
    }

    public JGONodeAttribute<Integer> getTop() {
        return marginTop;
    }

    public JGONodeAttribute<Integer> getRight() {
        return marginRight;
    }

    public JGONodeAttribute<Integer> getBottom() {
        return marginBottom;
    }

    public BoxMarginAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        this.box = box;
        NodeAttributeFactory ns = NodeAttributeFactory.instance;

        // Mask 16 makes createBoundAttribute replace the passed null default with defaultInt's
        // fallback of 0; bit 32 is clear, so the percent transformer is kept instead of the
        // identity one.
        this.marginLeft = NodeAttributeFactory.createBoundAttribute(ns, box, spec.marginLeft,
                JGONodeAttributeKey.BOX_MARGIN_LEFT, ValueType2.defaultInt, null,
                MarginExpressionTransformer.instance, 16);
        this.marginTop = NodeAttributeFactory.createBoundAttribute(ns, box, spec.marginTop,
                JGONodeAttributeKey.BOX_MARGIN_TOP, ValueType2.defaultInt, null,
                MarginExpressionTransformer.instance, 16);
        this.marginRight = NodeAttributeFactory.createBoundAttribute(ns, box, spec.marginRight,
                JGONodeAttributeKey.BOX_MARGIN_RIGHT, ValueType2.defaultInt, null,
                MarginExpressionTransformer.instance, 16);
        this.marginBottom = NodeAttributeFactory.createBoundAttribute(ns, box, spec.marginBottom,
                JGONodeAttributeKey.BOX_MARGIN_BOTTOM, ValueType2.defaultInt, null,
                MarginExpressionTransformer.instance, 16);

        this.margins = ArraysKt.<JGONodeAttribute<Integer>>asSequence(
                new JGONodeAttribute[]{marginLeft, marginTop, marginRight, marginBottom});
    }


    /** 百分比按父容器的宽度换算；没有父容器时按env的宽度换算 */
    public static final class MarginExpressionTransformer implements AttributeFactory {
        public static final MarginExpressionTransformer instance = new MarginExpressionTransformer();

        @Override
        public AttributeValue create(JGOBox node, final AttributeReference expression) {
            AttributeValue value = expression;
            ValueType type = expression.valueType;
            if (type instanceof ValueType.PercentType) {
                int percent = ((ValueType.PercentType) type).percent;
                boolean isRoot = false;
                if (node.parent == null) {
                    isRoot = true;
                }
                final String src = isRoot ? "env" : "parent";
                value = new AttributeReference(
                        src + ".width*" + (((float) percent) / 100),
                        type
                );
            }

            return value;
        }
    }
}
