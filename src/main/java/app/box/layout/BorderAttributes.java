/*
 * Builds the eight bound border attributes of a box from its model spec: a width and a color for
 * each of the left, top, right and bottom edges. All eight are created once in the constructor
 * through the shared NodeAttributeFactory instance and held as final fields.
 */
package app.box.layout;

import app.data.convert.Colors;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

import kotlin.jvm.internal.Intrinsics;

public final class BorderAttributes {

    public final JGONodeAttribute<Integer> borderLeft;
    public final JGONodeAttribute<Integer> borderTop;
    public final JGONodeAttribute<Integer> borderRight;
    public final JGONodeAttribute<Integer> borderBottom;

    public final JGONodeAttribute<String> borderColorLeft;
    public final JGONodeAttribute<String> borderColorTop;
    public final JGONodeAttribute<String> borderColorRight;
    public final JGONodeAttribute<String> borderColorBottom;

    public BorderAttributes(JGOBox sourceBox, JGOAbstractBoxModel spec) {
        // Both arguments must be non-null; the checks throw before any attribute is created.
        Intrinsics.checkNotNullParameter(sourceBox, "sourceBox");
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory factory = NodeAttributeFactory.instance;
        // Each width is built from the spec's field for that edge, with its own BOX_BORDER_* key
        // and the shared integer value type ValueType2.defaultInt.
        this.borderLeft = NodeAttributeFactory.createAttribute(factory, sourceBox, spec.borderLeft, JGONodeAttributeKey.BOX_BORDER_LEFT, ValueType2.defaultInt, null, 16);
        this.borderTop = NodeAttributeFactory.createAttribute(factory, sourceBox, spec.borderTop, JGONodeAttributeKey.BOX_BORDER_TOP, ValueType2.defaultInt, null, 16);
        this.borderRight = NodeAttributeFactory.createAttribute(factory, sourceBox, spec.borderRight, JGONodeAttributeKey.BOX_BORDER_RIGHT, ValueType2.defaultInt, null, 16);
        this.borderBottom = NodeAttributeFactory.createAttribute(factory, sourceBox, spec.borderBottom, JGONodeAttributeKey.BOX_BORDER_BOTTOM, ValueType2.defaultInt, null, 16);
        // Colors are bound as string attributes and receive the transparent color's value as the
        // last argument, where FontAttributes passes null for its string attributes.
        this.borderColorLeft = factory.bindAttribute(sourceBox, spec.borderColorLeft, JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT, ValueType2.StringType.instance, Colors.transparent.getValue());
        this.borderColorTop = factory.bindAttribute(sourceBox, spec.borderColorTop, JGONodeAttributeKey.BOX_BORDER_COLOR_TOP, ValueType2.StringType.instance, Colors.transparent.getValue());
        this.borderColorRight = factory.bindAttribute(sourceBox, spec.borderColorRight, JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT, ValueType2.StringType.instance, Colors.transparent.getValue());
        this.borderColorBottom = factory.bindAttribute(sourceBox, spec.borderColorBottom, JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM, ValueType2.StringType.instance, Colors.transparent.getValue());
    }
}
