/*
 * View model for a pager box. It turns the box's children into child view models once, at
 * construction, and keeps the pager's transition. Every pull and swipe call is forwarded unchanged
 * to a handler made from the same box, so offsets and active flags live in that handler, not here.
 */
package app.ui2;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOPagerBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PagerScene extends BoxViewModel implements ChildrenProvider, PullSwipeHandler {
    public final JGOPagerBox pagerBox;
    public final PullSwipeHandler delegate;
    public final List<BoxViewModel> children;
    public final JGOPagerBox.Transition transition;

    @Override
    public final List<BoxViewModel> getChildren() {
        return children;
    }

    @Override
    public void onPullRelease() {
        delegate.onPullRelease();
    }

    @Override
    public void setPrimaryOffset(int offset) {
        delegate.setPrimaryOffset(offset);
    }

    @Override
    public double getStartOffset() {
        return delegate.getStartOffset();
    }

    @Override
    public com.calreren.sdk.box.JGOBox.ScrollDirection getScrollDirection() {
        return delegate.getScrollDirection();
    }

    @Override
    public boolean isPullActive() {
        return delegate.isPullActive();
    }

    @Override
    public void onSwipeRelease() {
        delegate.onSwipeRelease();
    }

    @Override
    public void setSecondaryOffset(int offset) {
        delegate.setSecondaryOffset(offset);
    }

    @Override
    public boolean isSwipeActive() {
        return delegate.isSwipeActive();
    }

    @Override
    public void onSwipeCancel() {
        delegate.onSwipeCancel();
    }

    @Override
    public double getEndOffset() {
        return delegate.getEndOffset();
    }

    public PagerScene(JGOPagerBox box) {

        // super runs before the null check, as Java requires. A null box therefore reaches the
        // BoxViewModel constructor before checkNotNullParameter can report it.
        super(box, null);

        Intrinsics.checkNotNullParameter(box, "box");
        // The handler is made from the box before any child layout is built, and each pull and
        // swipe method above reads from or writes to it.
        delegate = PullSwipeHandler.Companion.create(box);
        pagerBox = box;
        Iterable boxes = pagerBox.childBoxes;
        Iterator iterator = boxes.iterator();
        Collection layouts;
        // Children are built in the box's order. A child whose createLayout returns null is
        // skipped, so children can be shorter than childBoxes and indexes need not line up. With
        // four child boxes where the third yields null, children holds three entries: for the
        // first, second and fourth.
        for (layouts = new ArrayList(); iterator.hasNext(); ) {
            JGOBox child = (JGOBox) iterator.next();
            BoxViewModel layout = child.createLayout();
            if (layout != null) {
                layouts.add(layout);
            }
        }

        children = (List) layouts;
        // Read once here, so a later reassignment of the box's transition is not seen through this
        // field.
        transition = pagerBox.transition;
    }
}
