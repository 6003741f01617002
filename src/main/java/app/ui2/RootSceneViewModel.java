/*
 * Describes a root scene: its template and content ids, its root box view model, the transition
 * into it, an orientation lock, status and navigation bar styling, and a layout-created callback.
 * All fields are final. The constructor rejects null for every field except contentId, so
 * contentId is the only one that may be null. Equality and hashing cover all eight fields,
 * including the callback, whose own equals decides the match. Separately created lambda instances
 * do not compare equal, so two models built with different callback lambdas differ even when every
 * other field matches.
 */
package app.ui2;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.ui.StatusBarTheme;

import app.data.convert.Color2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RootSceneViewModel extends SceneViewModel {
    public final JGOSceneId templateId;
    public final JGOContentId contentId;
    public final BoxViewModel rootBox;
    public final JGOTransition transition;
    public final JGOOrientationType orientationLock;
    public final StatusBarTheme statusBarTheme;
    public final Color2 navigationBarColor;
    /**
     * Takes part in equals and hashCode, so models that must compare equal need to share the same
     * callback object.
     */
    public final Function0<Unit> onLayoutCreated;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RootSceneViewModel) {
                RootSceneViewModel other = (RootSceneViewModel) ((o) instanceof RootSceneViewModel ? (RootSceneViewModel) o : null);
                // areEqual treats two null content ids as equal, and contentId is the only field
                // here that may be null.
                if (Intrinsics.areEqual(templateId, other.templateId) && Intrinsics.areEqual(contentId, other.contentId) && Intrinsics.areEqual(rootBox, other.rootBox) && Intrinsics.areEqual(transition, other.transition)
                        && Intrinsics.areEqual(orientationLock, other.orientationLock) && Intrinsics.areEqual(statusBarTheme, other.statusBarTheme) && Intrinsics.areEqual(navigationBarColor, other.navigationBarColor)
                        && Intrinsics.areEqual(onLayoutCreated, other.onLayoutCreated)) {
                    return true;
                }


            }
            return !true;
        }
        return true;
    }

    public int hashCode() {
        // Multiplying templateId's hash by 31 before adding contentId's hash gives the same result
        // as the usual result*31+next form. A null contentId adds 0. For a templateId hash of 2
        // and a contentId hash of 5, the value after these two steps is 2*31+5 = 67.
        int result = (templateId != null ? templateId.hashCode() : 0) * 31;
        result += contentId != null ? contentId.hashCode() : 0;
        result = (result * 31)  + (rootBox != null ? rootBox.hashCode() : 0);
        result = (result * 31)  + (transition != null ? transition.hashCode() : 0);
        result = (result * 31)  + (orientationLock != null ? orientationLock.hashCode() : 0);
        result = (result * 31)  + (statusBarTheme != null ? statusBarTheme.hashCode() : 0);
        result = (result* 31)  + (navigationBarColor != null ? navigationBarColor.hashCode() : 0);
        result = (result * 31)  + (onLayoutCreated != null ? onLayoutCreated.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sb = stringBuilder;
        // Includes every field; the callback prints through its own toString.
        stringBuilder.append("JGORootSceneViewModel(");
        sb.append("templateId=");
        sb.append(templateId);
        sb.append(", ");
        sb.append("contentId=");
        sb.append(contentId);
        sb.append(", ");
        sb.append("rootBox=");
        sb.append(rootBox);
        sb.append(", ");
        sb.append("transition=");
        sb.append(transition);
        sb.append(", ");
        sb.append("orientationLock=");
        sb.append(orientationLock);
        sb.append(", ");
        sb.append("statusBarTheme=");
        sb.append(statusBarTheme);
        sb.append(", ");
        sb.append("navigationBarColor=");
        sb.append(navigationBarColor);
        sb.append(", ");
        sb.append("onLayoutCreated=");
        sb.append(onLayoutCreated);
        sb.append(')');
        return sb.toString();
    }

    public RootSceneViewModel(JGOSceneId templateId, JGOContentId contentId, BoxViewModel rootBox, JGOTransition transition, JGOOrientationType orientationLock, StatusBarTheme statusBarTheme, Color2 navigationBarColor, Function0<Unit> onLayoutCreated) {
        // Uses the marker constructor of SceneViewModel, whose body is empty, so nothing is set
        // there.
        super(null);

        // contentId is left out of these checks, so a root scene may have no content id.
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(rootBox, "rootBox");
        Intrinsics.checkNotNullParameter(transition, "transition");
        Intrinsics.checkNotNullParameter(orientationLock, "orientationLock");
        Intrinsics.checkNotNullParameter(statusBarTheme, "statusBarTheme");
        Intrinsics.checkNotNullParameter(navigationBarColor, "navigationBarColor");
        Intrinsics.checkNotNullParameter(onLayoutCreated, "onLayoutCreated");
        this.templateId = templateId;
        this.contentId = contentId;
        this.rootBox = rootBox;
        this.transition = transition;
        this.orientationLock = orientationLock;
        this.statusBarTheme = statusBarTheme;
        this.navigationBarColor = navigationBarColor;
        this.onLayoutCreated = onLayoutCreated;
    }
}
