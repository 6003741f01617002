/*
 * Builds the view model of a box that holds other boxes: the constructor turns each child box into
 * its own view model once, and every pull and swipe call is forwarded to a handler made from the
 * same box.
 */
package app.ui2;

import com.calreren.sdk.box.JGOBox;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerBox extends BoxViewModel implements ChildrenProvider, PullSwipeHandler {
    /** The box this view model shows, typed for its view bindings. */
    public final JGOBox typedBox;
    public final List<BoxViewModel> children;
    public final JGOBox box;
    public final PullSwipeHandler delegate;

    public ContainerBox(JGOBox box) {
        super(box, null);
        this.typedBox = box;
        Intrinsics.checkNotNullParameter(box, "box");
        // The handler is made from the box itself, so its offsets and flags describe this
        // container's pull and swipe settings.
        this.delegate = PullSwipeHandler.Companion.create(box);
        this.box = box;
        List<? extends JGOBox> list = box.childBoxes;
        ArrayList<BoxViewModel> arrayList = new ArrayList<>();
        // Children keep the order of childBoxes; a child whose createLayout returns null is left
        // out, so three children with one null layout give a list of two.
        for (JGOBox child : list) {
            BoxViewModel createLayout = child.createLayout();
            if (createLayout != null) {
                arrayList.add(createLayout);
            }
        }
        this.children = arrayList;
    }

    @Override
    public List<BoxViewModel> getChildren() {
        // Returns the list built in the constructor; it is not rebuilt if the box's children
        // change later.
        return this.children;
    }

    @Override
    public double getEndOffset() {
        // Each PullSwipeHandler method below only forwards to the delegate and keeps no state of
        // its own.
        return this.delegate.getEndOffset();
    }

    @Override
    public double getStartOffset() {
        return this.delegate.getStartOffset();
    }

    @Override
    public JGOBox.ScrollDirection getScrollDirection() {
        return this.delegate.getScrollDirection();
    }

    @Override
    public boolean isSwipeActive() {
        return this.delegate.isSwipeActive();
    }

    @Override
    public boolean isPullActive() {
        return this.delegate.isPullActive();
    }

    @Override
    public void onSwipeCancel() {
        this.delegate.onSwipeCancel();
    }

    @Override
    public void onSwipeRelease() {
        this.delegate.onSwipeRelease();
    }

    @Override
    public void onPullRelease() {
        this.delegate.onPullRelease();
    }

    @Override
    public void setPrimaryOffset(int offset) {
        this.delegate.setPrimaryOffset(offset);
    }

    @Override
    public void setSecondaryOffset(int offset) {
        this.delegate.setSecondaryOffset(offset);
    }
}
