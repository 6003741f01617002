/*
 * Queues each named variable for refresh by the variable monitor. The names come from the action's
 * arguments, and names with no registered holder are skipped.
 */
package app.action;

import static support.convert.CoroutineResultKt.asString;

import com.calreren.sdk.box.JGOScene;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RefreshVariableAction implements Action {
    public final BoxAction params;

    public RefreshVariableAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        JGOScene scene = sdk.sceneRoot.getScene();
        // A scene must be loaded; a null scene throws here before any variable is queued.
        Intrinsics.checkNotNull(scene);
        Iterator it = ((ArrayList) collectVarNames()).iterator();
        while (it.hasNext()) {
            runtime.VariableWatcher watcher = sdk.variableMonitor.findHolder((String) it.next());
            if (watcher != null) {
                sdk.variableMonitor.addToQueue(watcher);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads arguments from index 0 up to the token count minus two, keeping those that convert to
     * strings. With three tokens, size is 2 and arguments 0 and 1 are read; one token or none
     * gives an empty list.
     */
    public final List<String> collectVarNames() {
        ArrayList names = new ArrayList();
        int i = 0;
        int size = this.params.model.tokens.size() - 1;
        if (size > 0) {
            do {
                String value = asString(this.params.argumentAt(i));
                if (value != null) {
                    names.add(value);
                }
                i++;
            } while (i < size);
        }
        return names;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("REFRESH_VARIABLE>");
        sb.append("varName=");
        // Joins the names with commas; a limit of -1 means no truncation.
        sb.append(kotlin.collections.CollectionsKt.joinToString(collectVarNames(), ",", "", "", -1, "...", null));
        return sb.toString();
    }
}
