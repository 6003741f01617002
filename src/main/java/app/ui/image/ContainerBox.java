/*
 * Rebuilds a container's child views from its view model on every bind. The box is bound first,
 * then the old children's interaction helpers are released and the children removed, and one
 * layout is created per child into the content group.
 */
package app.ui.image;

import android.view.ViewGroup;

import com.calreren.sdk.android.ui.LayoutUtils;

import app.ui.DisplayScale;
import app.ui2.BoxViewModel;
import app.ui2.ChildrenProvider;

/**
 * Scrollable box view that shows the child boxes of its view model: every bind rebuilds the child
 * views, in the model's child order.
 */
public abstract class ContainerBox<BoxT extends BoxViewModel & ChildrenProvider, ViewT extends ViewGroup>
        extends ScrollBoxView<BoxT, ViewT> {

    public ContainerBox(ViewT view, BoxT box, ViewGroupInteractionHelper.ScrollEnabler enabler, DisplayScale viewport) {
        super(view, box, enabler, viewport);
    }

    @Override
    public void bindBox(BoxT box) {
        super.bindBox(box);
        ViewGroup group = this.view;
        // Released before removal, so dropped child views stop writing scroll offsets and
        // answering gestures for their old models.
        ViewGroupInteractionHelper.Companion.releaseChildren(group);
        group.removeAllViews();
        for (BoxViewModel child : box.getChildren()) {
            LayoutUtils.INSTANCE.createAndAddLayout(child, group, this.viewport, -1);
        }
    }
}
