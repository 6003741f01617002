/*
 * Calls exit(true) on the app delegate and completes at once without suspending.
 */
package app.action;

import com.calreren.sdk.actiondata.JGOActionType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExitAction implements Action {
    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        sdk.appDelegate.exit(true);
        return Unit.INSTANCE;
    }

    public String toString() {
        return JGOActionType.EXIT.name();
    }
}
