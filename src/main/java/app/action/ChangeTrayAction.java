/*
 * Swaps the optional content shown in the tray, using the scene template id from argument 0 and
 * the content id from argument 1.
 */
package app.action;

import static support.convert.CoroutineResultKt.asContentId;
import static support.convert.CoroutineResultKt.asSceneId;

import com.calreren.sdk.box.JGOSceneId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChangeTrayAction implements Action {
    public final BoxAction params;

    public ChangeTrayAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        JGOSceneId templateId = asSceneId(this.params.argumentAt(0));
        if (templateId != null) {
            Object result = sdk.trayRenderer.changeOptionalContent(templateId, asContentId(this.params.argumentAt(1)), continuation);
            // A suspension marker must be handed back unchanged so the coroutine machinery can
            // resume this call later; a completed result is reported as Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CHANGE_TRAY>,tId=");
        sb.append(asSceneId(this.params.argumentAt(0)));
        sb.append(",cId=");
        sb.append(asContentId(this.params.argumentAt(1)));
        return sb.toString();
    }
}
