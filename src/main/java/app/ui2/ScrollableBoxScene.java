/*
 * View model for a scrollable box. At construction it builds child view models from the box's
 * children once, and it forwards every pull and swipe call to a handler made from the same box.
 * The box is stored in both typedBox and scrollableBox, which always hold the same reference.
 */
package app.ui2;

import com.calreren.sdk.box.JGOBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollableBoxScene extends BoxViewModel implements ChildrenProvider, PullSwipeHandler {
    /** The box this view model shows, typed for its view bindings. */
    public final JGOBox typedBox;
    /**
     * Same reference as typedBox; both are set from the constructor argument.
     */
    public final JGOBox scrollableBox;

    public final PullSwipeHandler delegate;
    public final List<BoxViewModel> children;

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

    public ScrollableBoxScene(JGOBox scrollableBox) {
        // super runs before the null check, as Java requires. A null box therefore reaches the
        // BoxViewModel constructor before checkNotNullParameter can report it.
        super(scrollableBox, null);
        this.typedBox = scrollableBox;

        Intrinsics.checkNotNullParameter(scrollableBox, "box");
        // Made before the children are built; each pull and swipe method above reads from or
        // writes to this handler.
        delegate = PullSwipeHandler.Companion.create(scrollableBox);
        this.scrollableBox = scrollableBox;
        Iterable boxes = this.scrollableBox.childBoxes;
        Iterator iterator = boxes.iterator();
        Collection layouts;
        // Children keep the box's order, and null layouts are dropped, so position i in children
        // need not be child i of the box. With three child boxes where the second yields null,
        // children holds two entries: for the first and the third.
        for (layouts = new ArrayList(); iterator.hasNext(); ) {
            JGOBox child = (JGOBox) iterator.next();
            BoxViewModel layout = child.createLayout();
            if (layout != null) {
                layouts.add(layout);
            }
        }

        // getChildren returns this same list instance, not a copy.
        children = (List) layouts;
    }
}
