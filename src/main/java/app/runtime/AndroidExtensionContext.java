/*
 * Immutable holder that bundles a base ExtensionContext with an Android activity interactor and
 * the Application, and compares by value. The constructor rejects any null argument, so all three
 * fields stay set for the object's life. equals, hashCode and toString each use all three fields.
 */
package app.runtime;

import android.app.Application;

import com.calreren.sdk.infra.JGOAndroidActivityInteractor;

public final class AndroidExtensionContext {
    public final ExtensionContext base;
    public final JGOAndroidActivityInteractor activityInteractor;
    public final Application appContext;

    public AndroidExtensionContext(ExtensionContext base,
                                   JGOAndroidActivityInteractor activityInteractor,
                                   Application appContext) {
        // Each check throws before any field is assigned, so no half-built instance can be
        // returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base, "base");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityInteractor, "activityInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.base = base;
        this.activityInteractor = activityInteractor;
        this.appContext = appContext;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be an
        // AndroidExtensionContext whose base, interactor and context are each equal by equals.
        if (this != other) {
            if (other instanceof AndroidExtensionContext) {
                AndroidExtensionContext otherContext = (AndroidExtensionContext) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.base, otherContext.base)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.activityInteractor, otherContext.activityInteractor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.appContext, otherContext.appContext)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int baseHash = this.base != null ? this.base.hashCode() : 0;
        int interactorHash = this.activityInteractor != null ? this.activityInteractor.hashCode() : 0;
        int contextHash = this.appContext != null ? this.appContext.hashCode() : 0;
        // Combines the three hashes with multiplier 31 in field order: hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (baseHash * 31 + interactorHash) * 31 + contextHash;
    }

    @Override
    public String toString() {
        return "JGOAndroidExtensionContext(base=" + this.base + ", activityInteractor="
                + this.activityInteractor + ", appContext=" + this.appContext + ")";
    }
}
