/*
 * View model for a replicator box that forwards every pull and swipe call, unchanged, to a handler
 * made from the same box, so offsets and active flags live there. At construction it calls
 * createLayout on the template box when one is present. It then calls createLayout on each
 * replicated box, and then on each non-template box, in two separate passes that each follow
 * iterable order.
 */
package app.ui2;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOReplicatorBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ReplicatorBoxScene extends BoxViewModel implements PullSwipeHandler {
    public final JGOReplicatorBox replicatorBox;
    public final PullSwipeHandler delegate;


    /**
     * Forwarded unchanged, like each PullSwipeHandler method in this class. No pull or swipe state
     * is held here.
     */
    @Override
    public void onPullRelease() {
        this.delegate.onPullRelease();
    }

    @Override
    public void setPrimaryOffset(int offset) {
        this.delegate.setPrimaryOffset(offset);
    }

    @Override
    public double getStartOffset() {
        return this.delegate.getStartOffset();
    }

    @Override
    public com.calreren.sdk.box.JGOBox.ScrollDirection getScrollDirection() {
        return this.delegate.getScrollDirection();
    }

    @Override
    public boolean isPullActive() {
        return this.delegate.isPullActive();
    }

    @Override
    public void onSwipeRelease() {
        this.delegate.onSwipeRelease();
    }

    @Override
    public void setSecondaryOffset(int offset) {
        this.delegate.setSecondaryOffset(offset);
    }

    @Override
    public boolean isSwipeActive() {
        return this.delegate.isSwipeActive();
    }

    @Override
    public void onSwipeCancel() {
        this.delegate.onSwipeCancel();
    }

    @Override
    public double getEndOffset() {
        return this.delegate.getEndOffset();
    }

    public ReplicatorBoxScene(JGOReplicatorBox box) {

        // super runs before the null check, as Java requires. A null box therefore reaches the
        // BoxViewModel constructor before checkNotNullParameter can report it.
        super(box, null);

        Intrinsics.checkNotNullParameter(box, "box");
        // The handler is made from the box first, before any createLayout call on the template or
        // the children.
        this.delegate = PullSwipeHandler.Companion.create(box);
        this.replicatorBox = box;
        JGOBox templateBox = this.replicatorBox.templateBox;
        // A missing template is allowed; it is simply passed over, and both passes below still
        // run.
        if (templateBox != null) {
            templateBox.createLayout();
        }
        Iterable replicated = this.replicatorBox.replicatedBoxes;
        Iterator iterator = replicated.iterator();
        Collection layouts;
        // Replicated boxes are visited in iterable order; a null layout is not added to the list.
        for (layouts = new ArrayList(); iterator.hasNext(); ) {
            JGOBox child = (JGOBox) iterator.next();
            BoxViewModel layout = child.createLayout();
            if (layout != null) {
                layouts.add(layout);
            }
        }

        Iterable nonTemplate = this.replicatorBox.nonTemplateBoxes;
        iterator = nonTemplate.iterator();

        // The non-template pass starts with a new list and runs after the replicated pass, so its
        // createLayout calls come second. As in the first pass, null layouts are not added.
        for (layouts = new ArrayList(); iterator.hasNext(); ) {
            JGOBox child = (JGOBox) iterator.next();
            BoxViewModel layout = child.createLayout();
            if (layout != null) {
                layouts.add(layout);
            }
        }
    }
}
