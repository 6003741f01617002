/*
 * Immutable value naming what an include slot shows: the root view model, the id of the scene
 * template it came from, and the transition to use. All three are required, and equality and
 * hashing cover all of them.
 */
package app.ui2;

import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;
import kotlin.jvm.internal.Intrinsics;

public final class IncludeSceneState {
    public final BoxViewModel rootBox;
    public final JGOTransition transition;
    public final JGOSceneId templateId;

    public IncludeSceneState(BoxViewModel rootBox, JGOSceneId templateId, JGOTransition transition) {
        // Each argument is checked for null before any field is set, so a failed check leaves no
        // half-built object.
        Intrinsics.checkNotNullParameter(rootBox, "rootBox");
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(transition, "transition");
        this.rootBox = rootBox;
        this.templateId = templateId;
        this.transition = transition;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IncludeSceneState) {
                IncludeSceneState includeSceneState = (IncludeSceneState) object;
                // rootBox is compared with BoxViewModel's own equals, so whether two states match
                // depends on how that class defines equality.
                if (Intrinsics.areEqual(this.rootBox, includeSceneState.rootBox) && Intrinsics.areEqual(this.templateId, includeSceneState.templateId) && Intrinsics.areEqual(this.transition, includeSceneState.transition)) {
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
        // Hash order is rootBox, templateId, transition, each step multiplied by 31.
        int hashCode = (boxViewModel != null ? boxViewModel.hashCode() : 0) * 31;
        JGOSceneId sceneId = this.templateId;
        int hashCode2 = (hashCode + (sceneId != null ? sceneId.hashCode() : 0)) * 31;
        JGOTransition sceneTransition = this.transition;
        if (sceneTransition != null) {
            i = sceneTransition.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Prints as JGOIncludeSceneViewModel(rootBox=..., templateId=..., transition=...).
        StringBuilder builder = new StringBuilder("JGOIncludeSceneViewModel(rootBox=");
        builder.append(this.rootBox);
        builder.append(", templateId=");
        builder.append(this.templateId);
        builder.append(", transition=");
        builder.append(this.transition);
        builder.append(")");
        return builder.toString();
    }
}
