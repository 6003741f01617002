/*
 * Shows a secondary loading overlay whose prompt comes from argument 0, which may be null.
 */
package app.action;

import static support.convert.CoroutineResultKt.asString;

import com.calreren.sdk.actiondata.JGOActionType;

import app.data.convert.SceneLock;
import app.ui2.OverlayController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSpinnerAction implements Action {
    public final BoxAction params;

    public ShowSpinnerAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        OverlayController loading = sdk.loading;
        String prompt = asString(this.params.argumentAt(0));
        SceneLock sceneLock = loading.lock;
        // The loader is set and its state published under the overlay's lock, so other holders of
        // the lock see both steps together. The finally block releases the lock even if publishing
        // throws.
        sceneLock.lock();
        try {
            loading.secondaryLoader = new OverlayController.OverlayCompanion.Loader(prompt);
            loading.publishState();
        } finally {
            sceneLock.unlock();
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        return JGOActionType.SHOW_SPINNER.name();
    }
}
