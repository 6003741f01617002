/*
 * Replaces the children of a view group with one view per box model whenever the replica set
 * changes. updateReplicas clears the group, then adds the optional primary child, the other
 * children and the replicas through LayoutUtils.addChildView. The resulting child order therefore
 * depends only on the arguments, not on what the group held before.
 */
package app.ui.image;

import android.view.ViewGroup;

import com.calreren.sdk.android.ui.LayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui2.BoxViewModel;
import app.ui2.ReplicatorBoxScene;
import app.ui2.ReplicatorScene;
import app.ui.DisplayScale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChildrenLayout<ViewT extends ViewGroup> extends ScrollBoxView<ReplicatorBoxScene, ViewT> implements ReplicatorScene {
    public static final Companion Companion = new Companion(null);

    public ChildrenLayout(ViewT viewGroup, ReplicatorBoxScene box, ViewGroupInteractionHelper.ScrollEnabler scrolling, DisplayScale viewport) {
        super(viewGroup, box, scrolling, viewport);
    }

    @Override
    public void updateReplicas(BoxViewModel child, List<? extends BoxViewModel> replicants, List<? extends BoxViewModel> otherChildren) {
        Intrinsics.checkNotNullParameter(replicants, "replicants");
        Intrinsics.checkNotNullParameter(otherChildren, "otherChildren");
        // Throws a NullPointerException if the static Companion is not initialized; the companion
        // itself holds no state.
        Objects.requireNonNull(Companion);
        LayoutUtils layoutUtils = LayoutUtils.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "layout");
        Intrinsics.checkNotNullParameter(replicants, "replicants");
        Intrinsics.checkNotNullParameter(otherChildren, "otherChildren");
        ViewGroup group = (ViewGroup) this.view;
        ViewGroupInteractionHelper.Companion.prepare(group);
        // Clearing first makes each call a full rebuild rather than an append. A call with a null
        // child and two empty lists leaves the group with no views.
        group.removeAllViews();
        // Rebuild the children: the primary child first, then the other children, then the replicas.
        ArrayList list = new ArrayList<>();
        // A null primary child is skipped, so only the two lists add views.
        if (child != null) {
            list.add(layoutUtils.addChildView(child, group, viewport, -1));
        }
        for (BoxViewModel otherChild : otherChildren) {
            list.add(layoutUtils.addChildView(otherChild, group, viewport, -1));
        }
        for (BoxViewModel replicant : replicants) {
            list.add(layoutUtils.addChildView(replicant, group, viewport, -1));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
