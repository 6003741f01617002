/*
 * Builds the four corner radius attributes of a box from its layout spec through
 * NodeAttributeFactory.createAttribute. Each uses zeroInt, so constants are clamped to 0 or more
 * and the default is 0. bindAttribute applies the identity transformer, so unlike margins a
 * percent string is bound as written.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

public final class RoundedCornerAttributes {
    public final JGONodeAttribute<Integer> topLeft;
    public final JGONodeAttribute<Integer> topRight;
    public final JGONodeAttribute<Integer> bottomLeft;
    public final JGONodeAttribute<Integer> bottomRight;

    public RoundedCornerAttributes(JGOBox sourceBox, JGOAbstractBoxModel spec) {
        NodeAttributeFactory ns = NodeAttributeFactory.instance;
        // Mask 16 replaces the null default with zeroInt's fallback of 0; a constant of -4 would
        // be clamped to 0.
        this.topLeft = NodeAttributeFactory.createAttribute(ns,sourceBox, spec.roundedCornerTopLeft,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT, ValueType2.zeroInt, null, 16);
        this.topRight = NodeAttributeFactory.createAttribute(ns,sourceBox, spec.roundedCornerTopRight,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT, ValueType2.zeroInt, null, 16);
        this.bottomLeft = NodeAttributeFactory.createAttribute(ns,sourceBox, spec.roundedCornerBottomLeft,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT, ValueType2.zeroInt, null, 16);
        this.bottomRight = NodeAttributeFactory.createAttribute(ns,sourceBox, spec.roundedCornerBottomRight,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT, ValueType2.zeroInt, null, 16);
    }
}
