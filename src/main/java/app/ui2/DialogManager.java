package app.ui2;

import app.data.convert.EventFlow;
import kotlin.coroutines.Continuation;

/**
 * Publishes dialog requests to whatever UI collects the dialogs flow.
 */
public final class DialogManager {
    public final EventFlow<DialogRequest<?>> dialogs = new EventFlow<>();

    // Suspending: publishes the request and waits for its result
    public final <T> Object request(DialogRequest<T> request, Continuation<? super T> continuation) {
        dialogs.emit(request);
        return request.result.await(continuation);
    }

    /**
     * Publishes without waiting; the request's result is not awaited here.
     */
    public final void enqueueRequest(DialogRequest<?> dialog) {
        dialogs.emit(dialog);
    }

    /** enqueueRequest under the name the network code calls. */
    public final void enqueueDialog(DialogRequest<?> dialog) {
        enqueueRequest(dialog);
    }

    /** Publishes a one-button message dialog with the default button label, without waiting. */
    public final void showMessage(String message) {
        enqueueRequest(new DialogRequest.Message(message, null, null, 2));
    }
}
