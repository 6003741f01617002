/*
 * Builds a box that repeats its template child once per item of its replication data, which may be
 * a list or a string holding a JSON array. replicate, run from the constructor and from refresh,
 * destroys the previous replicas under replicationLock, hides the template and appends the new
 * replicas after the other children, while createReplicas places each replica relative to its
 * previous sibling according to getLayout. A change to the data or template attribute triggers
 * refresh only while the scene has focus and the box is mutable. When the data comes from a scene
 * variable, attaching and destroying log how long has passed since lastReplicationTime, which
 * replicate and onDetached set.
 */
package com.calreren.sdk.box;

import app.data.convert.NumberFormatter;
import app.data.convert.SceneLock;
import app.box.form.ReplicantSpec;
import app.box.form.AppServices2;
import app.box.layout.AttributeValue;
import app.box.layout.ExpressionSource;
import app.box.layout.SceneTarget;
import app.box.layout.ValueType;
import app.box.layout.ValueType2;
import app.ui2.BoxViewModel;
import app.ui2.ReplicatorBoxScene;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOReplicatorBoxModel;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReports;

import common.expr.ExpressionText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class JGOReplicatorBox extends JGOBox {
    public static final Companion Companion = new Companion();
    /**
     * Set by replicate and, for scene-variable data, by onDetached; reportListViewTime measures
     * its duration from this value.
     */
    public long lastReplicationTime;
    /**
     * The replicas created by the last replicate call; they are also in childBoxes and are the
     * only children replicate removes.
     */
    public List<? extends JGOBox> replicatedBoxes = CollectionsKt.emptyList();
    /**
     * Locked by replicate and destroy around their changes to the replica list.
     */
    public final SceneLock replicationLock = params.scene.context.threads.getFormat();
    public final JGONodeAttribute<Object> replicationData;
    public final JGONodeAttribute<String> layoutAttribute;
    public final JGONodeAttribute<JGOBox> template;
    /**
     * Read once from the template attribute in the constructor; replicate and the scroll check use
     * this field.
     */
    public final JGOBox templateBox;
    /**
     * A snapshot taken in the constructor of the children other than the template, so replicas
     * added later are not in it.
     */
    public final List<JGOBox> staticChildren;
    /** The children that are not the template, under the name the replicator's view model uses. */
    public final List<JGOBox> nonTemplateBoxes;
    /**
     * Computed once in the constructor; isPager returns it and createReplicas uses it to choose
     * between stacking replicas and placing each at 0.
     */
    public final boolean scrollEnabled;

    public JGOReplicatorBox(JGOBox.BoxParameters<JGOReplicatorBoxModel> parameters) {
        super(parameters);
        replicationData = createModelAttribute(parameters.model.replicationData, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA, ValueType2.AnyType.instance, null);
        layoutAttribute = createModelAttribute(parameters.model.replicationLayout, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT, ValueType2.StringType.instance, null);
        template = createModelAttribute(parameters.model.replicationTemplate, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE, ValueType2.BoxType.instance, null);
        templateBox = template.getValue();

        // Children other than the template
        ArrayList<JGOBox> others = new ArrayList<>();
        for (JGOBox child : childBoxes) {
            // Identity comparison, so only the template instance itself is excluded.
            if (child != templateBox) {
                others.add(child);
            }
        }
        staticChildren = CollectionsKt.toList(others);
        nonTemplateBoxes = staticChildren;

        // Scrolling is only enabled when no other child is positioned and the layout is fixed
        boolean enabled = false;
        if (templateBox != null) {
            boolean nonePositioned = true;
            for (JGOBox child : staticChildren) {
                if (child.isPositioned()) {
                    nonePositioned = false;
                    break;
                }
            }
            if (nonePositioned && layoutAttribute.isConstant()) {
                boolean allowed = true;
                if (!isScrollable()) {
                    AttributeValue expression = attributes.height.expression;
                    // A non-scrollable box whose height is Auto-typed does not
                    // get scrolling.
                    allowed = !Objects.equals(expression != null ? expression.getType() : null, ValueType.AutoType.instance);
                }
                if (allowed) {
                    // Custom layout never enables scrolling. Vertical layout needs a resolved
                    // direction other than HORIZONTAL and horizontal layout one other than
                    // VERTICAL, so for example a horizontal layout with direction NONE still
                    // scrolls.
                    switch (getLayout()) {
                        case REPLAYOUT_VERTICAL:
                            if (resolveScrollDirection() != JGOBox.ScrollDirection.HORIZONTAL) {
                                enabled = true;
                            }
                            break;
                        case REPLAYOUT_HORIZONTAL:
                            if (resolveScrollDirection() != JGOBox.ScrollDirection.VERTICAL) {
                                enabled = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        scrollEnabled = enabled;
        // Replicas are built at construction only when both a template and data are present;
        // otherwise the box starts with just its static children.
        if (templateBox != null && replicationData.getValue() != null) {
            replicate();
        }
    }

    /** The view model of the replicator while it is shown; null before layout and once detached. */
    public BoxViewModel view;

    @Override
    public BoxViewModel createLayout() {
        return view = new ReplicatorBoxScene(this);
    }

    @Override
    public void onAttached() {
        // The list view time is reported before the base attach runs.
        reportListViewTime();
        super.onAttached();
    }

    @Override
    public void onDetached() {
        if (isDataFromSceneVars()) {
            // Restarting the clock on detach means a report made before the next replication
            // measures from the detach rather than from the last replication.
            lastReplicationTime = params.scene.context.timeSource.currentTimeMillis();
        }
        view = null;
        super.onDetached();
    }

    @Override
    public void onAttributeChanged(JGONodeAttribute<?> attr) {
        int ordinal = attr.key.ordinal();
        // Replication data or template changed
        if (ordinal != 141 && ordinal != 143) {
            super.onAttributeChanged(attr);
        } else if (!immutable && params.scene.context.interactionState.hasFocus) {
            refresh();
        }
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        // An immutable replicator ignores every write, including keys the base box would handle.
        if (immutable) {
            return;
        }
        int ordinal = attrKey.ordinal();
        // Writes to the key with ordinal 138 are dropped, matching getAttribute, which returns
        // null for it.
        if (ordinal != 138) {
            switch (ordinal) {
                case 141:
                    replicationData.setValue(value);
                    break;
                case 142:
                    layoutAttribute.setValue(value);
                    break;
                case 143:
                    template.setValue(value);
                    break;
                default:
                    super.setAttributeValue(attrKey, value);
                    break;
            }
        }
    }

    /**
     * Removes the previous replicas and creates one replica of the template box per data item.
     */
    public final void replicate() {
        lastReplicationTime = params.scene.context.timeSource.currentTimeMillis();
        SceneLock lock = replicationLock;
        // The lock is taken after the timestamp and released in finally, so the early return below
        // also unlocks.
        lock.lock();
        try {
            for (JGOBox box : replicatedBoxes) {
                box.destroy();
            }
            // Removing the old replicas before adding the new ones keeps the static children first
            // and the replicas at the end, in data order.
            setChildren(CollectionsKt.minus(childBoxes, replicatedBoxes));
            List<? extends JGOBox> refreshedList = CollectionsKt.emptyList();
            // Clearing the list before the template checks means a missing template, or a template
            // that is the replicator itself, leaves no replicas behind.
            replicatedBoxes = refreshedList;
            JGOBox templateCopy = templateBox;
            Object data = replicationData.getValue();
            if (templateCopy == null || templateCopy == this) {
                return;
            }
            // The template box itself stays invisible
            templateCopy.visible = new JGONodeAttribute<>(templateCopy, JGONodeAttributeKey.BOX_VISIBLE, ValueType2.falseBoolean, null, Boolean.FALSE);
            // Data that is neither a List nor a String leaves the replica list empty.
            if (data instanceof List) {
                refreshedList = createReplicas(templateCopy, (List<?>) data);
            } else if (data instanceof String) {
                // The string is parsed as a JSON array by the scene's JSON service; createReplicas
                // treats a null result as empty.
                refreshedList = createReplicas(templateCopy, params.scene.context.json.parseArray((String) data));
            }
            replicatedBoxes = refreshedList;
            setChildren(CollectionsKt.plus(childBoxes, refreshedList));
        } finally {
            lock.unlock();
        }
    }

    public final List<JGOBox> createReplicas(JGOBox template, List<?> datas) {
        ArrayList<JGOBox> generated = new ArrayList<>();
        // A null or empty list returns an empty list without reading the layout.
        if (datas != null && !datas.isEmpty()) {
            try {
                ReplicationLayout layout = getLayout();
                int index = 0;
                JGOBox prev = null;
                for (Object data : datas) {
                    // Each replica is placed after its previous sibling unless scrolling is enabled
                    String xform;
                    String yform;
                    switch (layout) {
                        case REPLAYOUT_VERTICAL:
                            // For three items in a vertical layout without scrolling, the first
                            // replica gets "0" and the second and third get the expression that
                            // reads the previous sibling; with scrolling enabled every replica
                            // gets "0". Vertical fills only xform, horizontal only yform, and
                            // custom neither.
                            xform = prev != null && !scrollEnabled ? "^prevSibling.top + prevSibling.outerHeight" : "0";
                            yform = null;
                            break;
                        case REPLAYOUT_HORIZONTAL:
                            xform = null;
                            yform = prev != null && !scrollEnabled ? "^prevSibling.left + prevSibling.outerWidth" : "0";
                            break;
                        default:
                            xform = null;
                            yform = null;
                            break;
                    }
                    // Each replica is built from the template's model with its zero-based index,
                    // its data item, both formulas and the previous replica, and then becomes prev
                    // for the next item.
                    prev = params.scene.createBox(this, template.params.model, new ReplicantSpec(index, data, xform, yform, prev));
                    JGOScene scene = prev.getScene();
                    if (scene != null) {
                        // A replica that has its own scene marks that scene as nested.
                        scene.isNested = true;
                    }
                    generated.add(prev);
                    index++;
                }
            } catch (Exception e) {
                params.scene.context.logger.report(e);
            }
        }
        return generated;
    }

    public final ReplicationLayout getLayout() {
        // Matching is exact and case-sensitive: null, empty, "vertical", "Horizontal" or any
        // unknown value all give vertical; only "horizontal" and "custom" select the other
        // layouts.
        String s = layoutAttribute.getValue();
        if (s == null || s.length() == 0) {
            return ReplicationLayout.REPLAYOUT_VERTICAL;
        } else if (Objects.equals(s, "horizontal")) {
            return ReplicationLayout.REPLAYOUT_HORIZONTAL;
        } else if (Objects.equals(s, "custom")) {
            return ReplicationLayout.REPLAYOUT_CUSTOM;
        } else {
            return ReplicationLayout.REPLAYOUT_VERTICAL;
        }
    }

    public final boolean isDataFromSceneVars() {
        boolean result = false;
        // All conditions must hold: the data is an expression, its source text contains
        // "scene.vars." with matching case, and its current value is a list or a string that
        // parses to a JSON array.
        if (!replicationData.isConstant()) {
            AttributeValue expression = replicationData.expression;
            CharSequence source = expression != null ? ExpressionText.sourceOf(expression) : null;
            if (source != null && source.length() != 0
                    && StringsKt.contains(source, "scene.vars.", false)) {
                Object data = replicationData.getValue();
                if (data != null) {
                    if (data instanceof List) {
                        return true;
                    }
                    if (data instanceof String && params.scene.context.json.parseArray((String) data) != null) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public final void reportListViewTime() {
        if (isDataFromSceneVars()) {
            // Name of the scene variable holding the list
            AttributeValue expression = replicationData.expression;
            String listVar = null;
            if (expression != null) {
                String source = ExpressionText.sourceOf(expression);
                if (source != null) {
                    int start = StringsKt.indexOf(source, "scene.vars.", 0, false);
                    if (start > -1) {
                        // Skips the 11 characters of "scene.vars.", so the source
                        // "scene.vars.items" gives "items" and "scene.vars.a.b" gives "a.b"; a
                        // prefix at the very end of the source gives no name.
                        start += 11;
                        if (start < source.length()) {
                            listVar = source.substring(start);
                        }
                    }
                }
            }
            JGOScene scene = params.scene;
            AppServices2 context = scene.context;
            JGOReports reports = context.report;
            SceneTarget target = new SceneTarget(scene.templateId, scene.contentId, null, 4);
            // Elapsed milliseconds since lastReplicationTime converted to seconds; 1530 ms gives
            // 1.53.
            float seconds = (context.timeSource.currentTimeMillis() - lastReplicationTime) / 1000.0F;
            HashMap map = new HashMap<>();
            NumberFormatter formatter = NumberFormatter.instance;
            // The duration and variable name are always put; the scene and content ids only when
            // the target has them.
            map.put("duration", formatter.formatFixed(seconds, 2));
            map.put("list_var", listVar != null ? listVar : "");
            JGOSceneId sceneId = target.scene;
            if (sceneId != null) {
                map.put("list", sceneId.value);
            }
            JGOContentId contentId = target.content;
            if (contentId != null) {
                map.put("list_contentId", contentId.value);
            }
            reports.logSceneEvent(JGOReportEventType.LIST_VIEW_TIME, target, "list " + target + "." + listVar + " in " + formatter.formatFixed(seconds, 2) + " secs", map);
        }
    }

    public final void refresh() {
        params.scene.context.timeSource.currentTimeMillis();
        replicate();
        // After rebuilding, the replication data key is queued as a pending attribute on the
        // scene's action queue.
        params.scene.context.actionQueue.addPendingAttribute(this, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA);
    }

    @Override
    public void destroy() {
        // An immutable replicator is neither reported nor torn down.
        if (immutable) {
            return;
        }
        reportListViewTime();
        SceneLock lock = replicationLock;
        lock.lock();
        try {
            // The base teardown runs under the same lock as replicate, and the replica list is
            // emptied afterwards.
            super.destroy();
            replicatedBoxes = CollectionsKt.emptyList();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        int ordinal = attrKey.ordinal();
        ExpressionSource attribute;
        if (ordinal != 138) {
            switch (ordinal) {
                case 141:
                    attribute = replicationData;
                    break;
                case 142:
                    attribute = layoutAttribute;
                    break;
                case 143:
                    attribute = template;
                    break;
                default:
                    attribute = super.getAttribute(attrKey);
                    break;
            }
        } else {
            attribute = null;
        }
        return attribute;
    }

    @Override
    public boolean isPager() {
        // A replicator with scrolling enabled reports itself as a pager.
        return scrollEnabled;
    }

    @Override
    public JGOBox.ScrollDirection resolveScrollDirection() {
        JGOBox.ScrollDirection direction = super.resolveScrollDirection();
        // The direction with ordinal 3 is resolved here to NONE when the box's height
        // is Auto-typed, and to VERTICAL otherwise.
        if (direction.ordinal() == 3) {
            AttributeValue expression = attributes.height.expression;
            if ((expression != null ? expression.getType() : null) instanceof ValueType.AutoType) {
                direction = JGOBox.ScrollDirection.NONE;
            } else {
                direction = JGOBox.ScrollDirection.VERTICAL;
            }
        }
        return direction;
    }

    @Override
    public String getDefaultScrollDirection() {
        return "vertical";
    }

    /**
     * Chosen by getLayout from the layout attribute; createReplicas and the constructor's scroll
     * check branch on it.
     */
    public enum ReplicationLayout {
        REPLAYOUT_VERTICAL,
        REPLAYOUT_HORIZONTAL,
        REPLAYOUT_CUSTOM;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public Companion() {}
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}
