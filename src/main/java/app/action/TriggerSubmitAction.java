/*
 * Runs the press handler of the box given in argument 0, as if that box had been pressed.
 */
package app.action;

import static support.convert.CoroutineResultKt.asBox;

import com.calreren.sdk.box.JGOBox;

import app.box.form.PinFormFieldBox;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TriggerSubmitAction implements Action {
    public final BoxAction params;

    public TriggerSubmitAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        JGOBox box = asBox(this.params.argumentAt(0));
        // Fires only for a mutable PinFormFieldBox that has a press handler; a missing, immutable
        // or handler-less box, or a box of another type, is ignored without error.
        if (!(box == null || box.immutable || !(box instanceof PinFormFieldBox) || box.getPressHandler() == null)) {
            box.doPressHandler();
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        return "TRIGGER_SUBMIT>" + asBox(this.params.argumentAt(0));
    }
}
