/*
 * Shows a message either as a timed toast or as a dialog. Argument 0 is the text, falling back to
 * cachedKey; argument 1 is a duration that is multiplied by 1000; argument 2 is a title. A
 * positive converted duration selects the toast, and anything else selects the dialog with the
 * title.
 */
package app.action;

import static support.convert.CoroutineResultKt.asDouble;
import static support.convert.CoroutineResultKt.asString;

import com.calreren.sdk.actiondata.JGOActionType;

import app.ui2.DialogRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageAction implements Action {
    /**
     * Fallback text used when argument 0 does not convert to a string.
     */
    public String cachedKey;
    public final BoxAction params;

    public ShowMessageAction(BoxAction params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        String message = asString(this.params.argumentAt(0));
        if (message == null) {
            message = this.cachedKey;
        }
        // Null or empty text shows nothing.
        if (!(message == null || message.length() == 0)) {
            String title = asString(this.params.argumentAt(2));
            int computeDuration = computeDuration();
            // The toast carries the duration but no title; the dialog path uses the title and no
            // duration.
            if (computeDuration > 0) {
                sdk.dialogs.enqueueRequest(new DialogRequest.Toast(message, new Integer(computeDuration)));
            } else {
                sdk.dialogs.enqueueRequest(new DialogRequest.Message(message, null, title, 0));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the duration argument times 1000, truncated to int, or -1 when the argument is
     * missing, NaN or infinite. For example, 2.5 gives 2500, while 0.0004 gives 0 and so takes the
     * dialog path. Negative input stays negative, and very large values clamp to Integer.MAX_VALUE
     * under Java's cast rules.
     */
    public final int computeDuration() {
        boolean finite;
        Double duration = asDouble(this.params.argumentAt(1));
        int i = -1;
        double doubleValue = duration != null ? duration.doubleValue() : Double.NaN;
        if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
            finite = false;
        } else {
            finite = true;
        }
        if (finite) {
            i = (int) (doubleValue * 1000);
        }
        return i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(JGOActionType.SHOW_MESSAGE.name());
        sb.append(">");
        sb.append(asString(this.params.argumentAt(0)));
        sb.append(">");
        sb.append(computeDuration());
        sb.append(">");
        sb.append(asString(this.params.argumentAt(2)));
        return sb.toString();
    }
}
