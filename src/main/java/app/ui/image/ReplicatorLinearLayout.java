/*
 * Holds a replicator box's children in a new LinearLayout, set up with the vertical interaction
 * helper and the given display scale. setLayout turns the replication layout into the linear
 * layout's orientation.
 */
package app.ui.image;

import android.content.Context;
import android.widget.LinearLayout;

import com.calreren.sdk.box.JGOReplicatorBox;

import app.ui.DisplayScale;
import app.ui2.ReplicatorBoxScene;

public final class ReplicatorLinearLayout
    extends ChildrenLayout<LinearLayout> {

    public static final Companion Companion = new Companion();

    public ReplicatorLinearLayout(
        Context context,
        DisplayScale viewport,
        ReplicatorBoxScene box
    ) {
        super(
            new LinearLayout(context), box, ViewGroupInteractionHelper.vertical_enabler, viewport
        );
    }
    @Override
    public void setLayout(JGOReplicatorBox.ReplicationLayout layout) {
        LinearLayout linearLayout = this.view;
        int orientation;
        // Only the horizontal layout gives HORIZONTAL (0). Every other value, null included, gives
        // VERTICAL (1).
        if (layout == JGOReplicatorBox.ReplicationLayout.REPLAYOUT_HORIZONTAL) {
            orientation = 0;
        } else
            orientation = 1;

        linearLayout.setOrientation(orientation);
    }
    public static final class Companion {
        public Companion() {}
    }
}
