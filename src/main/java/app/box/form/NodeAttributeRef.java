/*
 * Pairs a box with one of its attribute keys as a value. Two references to the same box and key
 * are equal and hash alike, so a set such as the one in AttributeRefSet drops duplicates.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import kotlin.jvm.internal.Intrinsics;

public final class NodeAttributeRef {
    public final JGOBox node;
    public final JGONodeAttributeKey attribute;

    public NodeAttributeRef(JGOBox node, JGONodeAttributeKey attribute) {
        this.node = node;
        this.attribute = attribute;
    }

    @Override
    public String toString() {
        // Gives Object's default class-and-hash text, not the field values.
        return super.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NodeAttributeRef)) {
            return false;
        } else {
            NodeAttributeRef that = (NodeAttributeRef)other;
            return Intrinsics.areEqual(this.node, that.node) && Intrinsics.areEqual(this.attribute, that.attribute);
        }
    }

    @Override
    public int hashCode() {
        // The box hash is multiplied by 31 and the key hash is added, with null counting as 0; for
        // example, box hash 2 and key hash 5 give 67.
        int result = (this.node != null ? this.node.hashCode() : 0) * 31;
        return result + (this.attribute != null ? this.attribute.hashCode() : 0);
    }
}
