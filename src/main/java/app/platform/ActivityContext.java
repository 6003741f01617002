/*
 * Holds the two handles that platform code needs together: an activity interactor and an
 * application context. The constructor rejects null for either one, and both fields are final.
 */
package app.platform;

import android.content.Context;

import com.calreren.sdk.infra.JGOAndroidActivityInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityContext {
    public final JGOAndroidActivityInteractor activityInteractor;
    public final Context appContext;

    public ActivityContext(JGOAndroidActivityInteractor activityInteractor, Context appContext) {
        Intrinsics.checkNotNullParameter(activityInteractor, "activityInteractor");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.activityInteractor = activityInteractor;
        this.appContext = appContext;
    }
}
