/*
 * Builds the four padding attributes of a box from its layout spec with the same binding as
 * margins. They are unbounded ints defaulting to 0, and percent strings are rewritten against the
 * parent's width, or the env width for a root box. The attributes are exposed three ways, as
 * prefixed fields, as an array and as short side fields, all pointing to the same four objects.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

/**
 * 这个padding类主要是给padding添加属性
 */
public final class PaddingAttributes {
    public final JGONodeAttribute<Integer> paddingLeft;
    public final JGONodeAttribute<Integer> paddingTop;
    public final JGONodeAttribute<Integer> paddingRight;
    public final JGONodeAttribute<Integer> paddingBottom;
    /**
     * Left, top, right, bottom order; replacing an element of this array does not change the named
     * fields.
     */
    public final JGONodeAttribute<Integer>[] paddings;
    /** The paddings by side, the names the edge specs read them under. */
    public final JGONodeAttribute<Integer> left;
    public final JGONodeAttribute<Integer> top;
    public final JGONodeAttribute<Integer> right;
    public final JGONodeAttribute<Integer> bottom;

    public PaddingAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        NodeAttributeFactory ns = NodeAttributeFactory.instance;
        // Padding reuses the margin transformer, so a vertical padding given in percent is also
        // computed from width.
        this.paddingLeft = NodeAttributeFactory.createBoundAttribute(ns,box, spec.paddingLeft,
                JGONodeAttributeKey.BOX_PADDING_LEFT, ValueType2.defaultInt, null,
                BoxMarginAttributes.MarginExpressionTransformer.instance, 16);
        this.paddingTop = NodeAttributeFactory.createBoundAttribute(ns,box,spec.paddingTop,
                JGONodeAttributeKey.BOX_PADDING_TOP, ValueType2.defaultInt, null,
                BoxMarginAttributes.MarginExpressionTransformer.instance,16);
        this.paddingRight = NodeAttributeFactory.createBoundAttribute(ns,box, spec.paddingRight,
                JGONodeAttributeKey.BOX_PADDING_RIGHT, ValueType2.defaultInt, null,
                BoxMarginAttributes.MarginExpressionTransformer.instance,16);
        this.paddingBottom = NodeAttributeFactory.createBoundAttribute(ns,box, spec.paddingBottom,
                JGONodeAttributeKey.BOX_PADDING_BOTTOM, ValueType2.defaultInt, null,
                BoxMarginAttributes.MarginExpressionTransformer.instance,16);

        this.paddings = new JGONodeAttribute[] {paddingLeft, paddingTop, paddingRight, paddingBottom};
        this.left = paddingLeft;
        this.top = paddingTop;
        this.right = paddingRight;
        this.bottom = paddingBottom;

    }
}
