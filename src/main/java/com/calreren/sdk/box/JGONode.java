/*
 * Forms the base for scene nodes and lets an attribute of one node be watched by attributes of
 * boxes. observers maps each watched key to a set of box-and-key references; addObserver adds to
 * that set, and when an attribute changes, removeObservers takes the whole set for its key out of
 * the map and pushes null into each observer through setAttributeValue, so observers must register
 * again to keep watching. The map and each set have their own locks, and no method takes the map
 * lock while holding a set lock. The immutable flag, also exposed as isDestroyed, stops
 * notifications to a box.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

import app.box.form.AttributeRefSet;
import app.box.form.NodeAttributeRef;
import app.data.convert.TypeConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class JGONode {
    public enum NodeType {
        BOX,
        VAR;

        NodeType() {}
    }

    public abstract TypeConverter getRenderer();

    /**
     * Gets the type of node
     */
    public abstract NodeType getNodeType();

    /**
     * Doubles as the destroyed flag; subclasses check it to ignore writes after destruction.
     */
    public boolean immutable;

    public final boolean isDestroyed() { return immutable; }

    public final void setDestroyed(boolean destroyed) { immutable = destroyed; }

    public final HashMap<JGONodeAttributeKey, AttributeRefSet> observers = new HashMap<JGONodeAttributeKey, AttributeRefSet>();

    /**
     * Registers the given box attribute as an observer of the given observable attribute.
     */
    public final void addObserver(final JGONodeAttributeKey observableAttribute,
            final JGOBox node,
            final JGONodeAttributeKey observerAttribute) {
        Intrinsics.checkNotNullParameter(observableAttribute, "observableAttribute");
        Intrinsics.checkNotNullParameter(observerAttribute, "observerAttribute");
        // A null observer is ignored, and so is a box registering an attribute as an observer of
        // that very same attribute of itself.
        if (node == null) {
            return;
        }
        if (observableAttribute == observerAttribute && this == node) {
            return;
        }
        AttributeRefSet refSet;
        // The map lock is held only to find or create the set; the add then happens under the
        // set's own lock after the map lock is released.
        synchronized (this.observers) {
            final Map<JGONodeAttributeKey, AttributeRefSet> map = this.observers;
            AttributeRefSet existing = map.get(observableAttribute);
            if (existing == null) {
                existing = new AttributeRefSet();
                map.put(observableAttribute, existing);
            }
            refSet = existing;
        }

        NodeAttributeRef observer = new NodeAttributeRef(node, observerAttribute);
        synchronized (refSet) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            refSet.attributes.add(observer);
        }
    }

    /**
     * Called when one of this node's attributes changed; its observers are told.
     */
    public void onAttributeUpdated(final JGONodeAttribute<?> attr) {
        // Notification is one-shot because it reuses removeObservers: observers are told once with
        // null and then forgotten.
        removeObservers(attr);
    }

    /**
     * Removes the observers for a given node attribute, notifying each of them with a null value
     */
    public void removeObservers(final JGONodeAttribute<?> attr) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        final Map<JGONodeAttributeKey, AttributeRefSet> map = this.observers;
        AttributeRefSet attributeRefSet;
        synchronized (map) {
            // The set leaves the map before anyone is notified, so an observer that registers
            // again during notification lands in a fresh set, not the one being iterated.
            attributeRefSet = map.remove(attr.key);
        }

        if (attributeRefSet != null) {
            synchronized (attributeRefSet) {
                final Set<NodeAttributeRef> attributes = attributeRefSet.attributes;
                for (final NodeAttributeRef nodeAttributeRef : attributes) {
                    final JGOBox box = nodeAttributeRef.node;
                    final JGONodeAttributeKey attribute = nodeAttributeRef.attribute;
                    // Observers receive null, not the attribute's new value.
                    JGONode.Companion.notifyObserver(box, attribute, null);
                }
                // Cleared after the loop so the removed set keeps no references.
                attributeRefSet.attributes.clear();
            }
        }
    }

    /**
     * Drops every reference to the given box under every key, holding the map lock and then each
     * set's lock in turn.
     */
    public final void removeObserver(final JGOBox node) {
        Intrinsics.checkNotNullParameter(node, "node");
        synchronized (this.observers) {
            for (final AttributeRefSet attributeRefSet : this.observers.values()) {
                synchronized (attributeRefSet) {
                    Intrinsics.checkNotNullParameter(node, "node");
                    CollectionsKt.removeAll(attributeRefSet.attributes, new JGOObserverListRemove1(node));
                }
            }
        }
    }

    /**
     * A companion class
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void notifyObserver(final JGOBox box,
                final JGONodeAttributeKey observerAttr,
                final Object value) {
            Intrinsics.checkNotNullParameter(box, "box");
            Intrinsics.checkNotNullParameter(observerAttr, "observerAttr");

            // Destroyed boxes get nothing, and the NONE key is never written.
            if (!box.immutable) {
                if (observerAttr != JGONodeAttributeKey.NONE) {
                    box.setAttributeValue(observerAttr, value);
                }
            }
        }
    }

    public static final Companion Companion = new Companion(null);
}
