/*
 * Records a content item's read state through the variable monitor, taking the content id from
 * argument 1 and the flag from isLastItem.
 */
package app.action;

import static support.convert.CoroutineResultKt.asBoolean;
import static support.convert.CoroutineResultKt.asContentId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MarkContentReadAction implements Action {
    public final BoxAction params;

    public MarkContentReadAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        sdk.variableMonitor.setContentReadState(asContentId(this.params.argumentAt(1)), isLastItem());
        return Unit.INSTANCE;
    }

    /**
     * True when the model has at most one token, so there are no arguments, or when argument 0
     * converts to Boolean true. For example, two tokens with argument 0 false gives 1 <= 0 false
     * and then false, so the result is false.
     */
    public final boolean isLastItem() {
        return this.params.model.tokens.size() - 1 <= 0 || Intrinsics.areEqual(asBoolean(this.params.argumentAt(0)), Boolean.TRUE);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MARK_CONTENT_READ>");
        sb.append(isLastItem());
        sb.append(",cId=");
        sb.append(asContentId(this.params.argumentAt(1)));
        return sb.toString();
    }
}
