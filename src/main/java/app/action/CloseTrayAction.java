/*
 * Hides the tray synchronously when the close-tray action runs, returning without suspending.
 */
package app.action;

import com.calreren.sdk.actiondata.JGOActionType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CloseTrayAction implements Action {
    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        sdk.tray.setVisible(false);
        return Unit.INSTANCE;
    }

    public String toString() {
        return JGOActionType.CLOSE_TRAY.name();
    }
}
