/*
 * Adapts a Kotlin Function0 to Runnable: each run() invokes the function and throws if it returns
 * null.
 */
package app.runtime;

public final class ActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunnable(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Object result = this.action.invoke();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
