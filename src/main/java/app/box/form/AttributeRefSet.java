/*
 * Mutable set of node-attribute references that keeps insertion order and stores duplicate
 * references only once.
 */
package app.box.form;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AttributeRefSet {
    public final Set<NodeAttributeRef> attributes = new LinkedHashSet<>();

    public AttributeRefSet() {
    }
}
