/*
 * Immutable value describing a tray: its root view model, its width, the screen edge it attaches
 * to, and a callback. All four fields take part in equality, hashing and the printed form.
 */
package app.ui2;

import com.calreren.sdk.ui.JGOTray;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TraySceneViewModel {
    public final JGOTray.Edge edge;
    public final Function0<Unit> onLayoutCreated;
    public final BoxViewModel rootBox;
    public final int width;

    public TraySceneViewModel(BoxViewModel rootBox, int width, JGOTray.Edge edge, Function0<Unit> onLayoutCreated) {
        // width is not checked, so zero or negative widths are stored as given.
        Intrinsics.checkNotNullParameter(rootBox, "rootBox");
        Intrinsics.checkNotNullParameter(edge, "edge");
        Intrinsics.checkNotNullParameter(onLayoutCreated, "onLayoutCreated");
        this.rootBox = rootBox;
        this.width = width;
        this.edge = edge;
        this.onLayoutCreated = onLayoutCreated;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TraySceneViewModel) {
                TraySceneViewModel traySceneViewModel = (TraySceneViewModel) object;
                // The callback is compared with its own equals, so two models that differ only in
                // their callback object may count as unequal even with the same root, width and
                // edge.
                if (Intrinsics.areEqual(this.rootBox, traySceneViewModel.rootBox) && this.width == traySceneViewModel.width && Intrinsics.areEqual(this.edge, traySceneViewModel.edge) && Intrinsics.areEqual(this.onLayoutCreated, traySceneViewModel.onLayoutCreated)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        BoxViewModel boxViewModel = this.rootBox;
        int i = 0;
        // Hash order is rootBox, width, edge, onLayoutCreated, each step multiplied by 31; width
        // is added as it is.
        int hashCode = (((boxViewModel != null ? boxViewModel.hashCode() : 0) * 31) + this.width) * 31;
        JGOTray.Edge edge = this.edge;
        int hashCode2 = (hashCode + (edge != null ? edge.hashCode() : 0)) * 31;
        Function0<Unit> function = this.onLayoutCreated;
        if (function != null) {
            i = function.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Prints as JGOTraySceneViewModel(rootBox=..., width=..., edge=..., onLayoutCreated=...).
        StringBuilder builder = new StringBuilder("JGOTraySceneViewModel(rootBox=");
        builder.append(this.rootBox);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", edge=");
        builder.append(this.edge);
        builder.append(", onLayoutCreated=");
        builder.append(this.onLayoutCreated);
        builder.append(")");
        return builder.toString();
    }
}
