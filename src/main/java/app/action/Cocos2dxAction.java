/*
 * Action built for the COCOS2DX type; it keeps none of its parameters, and processing it only
 * checks that the SDK event hub exists.
 */
package app.action;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class Cocos2dxAction implements Action {
    public Cocos2dxAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        // Throws NullPointerException if the context has no event hub; no event is emitted either
        // way.
        Objects.requireNonNull(sdk.sdkEvents);
        return Unit.INSTANCE;
    }

    public String toString() {
        return "COCOS2DX";
    }
}
