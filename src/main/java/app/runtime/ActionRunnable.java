package app.runtime;

/**
 * Wraps a no-argument action so it can run where a Runnable is required; the result is discarded
 * after a non-null check.
 */
public final class ActionRunnable implements Runnable {
    public final k.o.a.a action;

    public ActionRunnable(k.o.a.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Object result = this.action.invoke();
        k.o.b.q.d(result, "invoke(...)");
    }
}
