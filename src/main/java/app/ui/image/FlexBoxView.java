/*
 * Maps a flex box's direction, justification and item alignment onto the flexbox library's
 * constants and sets them on the SwipeFlexboxLayout that holds the box's children. ContainerBox
 * rebuilds those children on each bind, while these setters change only the container's layout
 * rules. With autoEnabler, the box's own scroll direction decides whether the layout is wrapped in
 * scrollers.
 */
package app.ui.image;

import android.content.Context;

import com.calreren.sdk.box.JGOFlexBox;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;

import app.ui.DisplayScale;
import app.ui2.FlexLayoutTarget;

/**
 * The view of a flex box: a container (SwipeFlexboxLayout) laying out the box's children by its
 * direction, justification and item alignment; it scrolls as the box says.
 */
public final class FlexBoxView extends ContainerBox<app.ui2.ContainerBox, SwipeFlexboxLayout> implements FlexLayoutTarget {
    public FlexBoxView(Context context, DisplayScale viewport, app.ui2.ContainerBox box) {
        // The layout created here becomes the content group, which the helper built in
        // ScrollBoxView may wrap in scrollers.
        super(new SwipeFlexboxLayout(context), box, ViewGroupInteractionHelper.autoEnabler, viewport);
    }

    public void setDirection(JGOFlexBox.Direction direction) {
        int flexDirection;
        switch (direction) {
            case COLUMN:
                flexDirection = FlexDirection.COLUMN;
                break;
            case COLUMN_REVERSE:
                flexDirection = FlexDirection.COLUMN_REVERSE;
                break;
            case ROW_REVERSE:
                flexDirection = FlexDirection.ROW_REVERSE;
                break;
            // ROW and any value without a case land here, so ROW is the default direction.
            default:
                flexDirection = FlexDirection.ROW;
                break;
        }
        // Each setter writes straight to the content group, so a later call replaces an earlier
        // one.
        this.view.setFlexDirection(flexDirection);
    }

    /**
     * When a child grows it takes the free space, so justification then has nothing to
     * distribute; it is applied either way.
     */
    public void setJustifyContent(JGOFlexBox.JustifyContent justifyContent, boolean childrenGrow) {
        int justify;
        switch (justifyContent) {
            case CENTER:
                justify = JustifyContent.CENTER;
                break;
            case FLEX_END:
                justify = JustifyContent.FLEX_END;
                break;
            case SPACE_AROUND:
                justify = JustifyContent.SPACE_AROUND;
                break;
            case SPACE_BETWEEN:
                justify = JustifyContent.SPACE_BETWEEN;
                break;
            case SPACE_EVENLY:
                justify = JustifyContent.SPACE_EVENLY;
                break;
            // FLEX_START and any other value land here, packing children at the main axis start.
            default:
                justify = JustifyContent.FLEX_START;
                break;
        }
        this.view.setJustifyContent(justify);
    }

    public void setAlignItems(JGOFlexBox.AlignItems alignItems) {
        int align;
        switch (alignItems) {
            case STRETCH:
                align = AlignItems.STRETCH;
                break;
            case BASELINE:
                align = AlignItems.BASELINE;
                break;
            case CENTER:
                align = AlignItems.CENTER;
                break;
            case FLEX_END:
                align = AlignItems.FLEX_END;
                break;
            // FLEX_START and any value without a case land here, so children line up at the cross
            // axis start by default.
            default:
                align = AlignItems.FLEX_START;
                break;
        }
        this.view.setAlignItems(align);
    }
}
