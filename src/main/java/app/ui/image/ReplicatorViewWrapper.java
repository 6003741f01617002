/*
 * Shows a ReplicatorBoxScene inside a new SwipeFrameLayout by passing the frame, the scene,
 * ViewGroupInteractionHelper.autoEnabler and the display scale to ChildrenLayout.
 */
package app.ui.image;

import android.content.Context;

import app.ui.DisplayScale;
import app.ui2.ReplicatorBoxScene;

import com.calreren.sdk.box.JGOReplicatorBox;

import kotlin.jvm.internal.Intrinsics;

public final class ReplicatorViewWrapper extends ChildrenLayout<SwipeFrameLayout> {

    /**
     * A replication layout is checked for null and otherwise not applied here.
     */
    @Override
    public void setLayout(JGOReplicatorBox.ReplicationLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
    }

    public ReplicatorViewWrapper(Context context, DisplayScale viewport, ReplicatorBoxScene box) {
        super(new SwipeFrameLayout(context), box, ViewGroupInteractionHelper.autoEnabler, viewport);
        // These checks run after the super call, so ChildrenLayout has already received the
        // arguments by the time a null one makes a check throw.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewport, "viewport");
        Intrinsics.checkNotNullParameter(box, "box");
    }

}
