/*
 * Pauses the app through its delegate and then emits a jgo_pause SDK event with no payload, so
 * listeners on the event hub hear of the pause only after the delegate call returns.
 */
package app.action;

import com.calreren.sdk.JGOSDKEvent;

import app.runtime.EventHub;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PauseCalrerenAction implements Action {
    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        sdk.appDelegate.pause();
        EventHub sdkEvents = sdk.sdkEvents;
        // Throws if the context has no event hub, by which point the pause has already been
        // requested.
        Objects.requireNonNull(sdkEvents);
        Intrinsics.checkNotNullParameter("jgo_pause", "event");
        sdkEvents.events.emit(new JGOSDKEvent("jgo_pause", null));
        return Unit.INSTANCE;
    }

    public String toString() {
        return "PAUSE_CALREREN";
    }
}
