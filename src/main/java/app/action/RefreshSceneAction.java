/*
 * Invalidates one scene's repository entry under the active property code. The scene id in
 * argument 0 is resolved to a template through SceneTemplateCache; if no template is found,
 * nothing is invalidated.
 */
package app.action;

import static support.convert.CoroutineResultKt.asContentId;
import static support.convert.CoroutineResultKt.asSceneId;

import com.calreren.sdk.box.JGOSceneTemplate;

import app.dialog.SceneTemplateCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshSceneAction implements Action {
    public final BoxAction params;

    public RefreshSceneAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        Unit unit = null;
        // A null id or an unknown template yields null here and skips the invalidation.
        JGOSceneTemplate template = SceneTemplateCache.getTemplateWithDefaults(sdk.sceneRepository, asSceneId(this.params.argumentAt(0)), null, 2);
        if (template != null) {
            // Only the resolved template's scene id is invalidated, wrapped in a single-element
            // list and keyed by the property currently active.
            sdk.sceneRepository.invalidate(sdk.propertyManager.getActivePropertyCode(), java.util.Collections.singletonList(template.sceneId));
            unit = Unit.INSTANCE;
        }
        // Both branches end by returning Unit, so this action never suspends.
        return (Object) unit == CoroutineSingletons.COROUTINE_SUSPENDED ? unit : Unit.INSTANCE;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("REFRESH_SCENE>");
        sb.append("tId=");
        sb.append(asSceneId(this.params.argumentAt(0)));
        sb.append(",cId=");
        // Argument 1 appears in the log text even though process does not read it.
        sb.append(asContentId(this.params.argumentAt(1)));
        return sb.toString();
    }
}
