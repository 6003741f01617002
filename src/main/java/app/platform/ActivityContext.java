package app.platform;

import android.content.Context;

import com.calreren.sdk.infra.JGOAndroidActivityInteractor;

import k.o.b.Intrinsics;

/**
 * Pairs an activity interactor with a Context. Both are checked in the constructor and never
 * reassigned.
 */
public final class ActivityContext {
    public final JGOAndroidActivityInteractor activityInteractor;
    public final Context appContext;

    public ActivityContext(JGOAndroidActivityInteractor activityInteractor, Context appContext) {
        Intrinsics.e(activityInteractor, "activityInteractor");
        Intrinsics.e(appContext, "appContext");
        this.activityInteractor = activityInteractor;
        this.appContext = appContext;
    }
}
