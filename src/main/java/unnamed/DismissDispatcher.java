package unnamed;

import android.content.DialogInterface;

import app.ui2.DialogRequest;

import kotlin.Unit;

/**
 * One listener class serves several dialogs; kind selects how the target is treated when the
 * dialog goes away.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Must be a DialogRequest for kinds 0-4, 6 and 7, and a DialogRequest.Message for kind
     * 5, or the cast fails.
     */
    public final Object target;

    public DismissDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Every kind cancels its request on dismiss, except 5, which completes it with Unit.
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                ((DialogRequest) this.target).cancel();
                return;
            case 1:
                ((DialogRequest) this.target).cancel();
                return;
            case 2:
                ((DialogRequest) this.target).cancel();
                return;
            case 3:
                ((DialogRequest) this.target).cancel();
                return;
            case 4:
                ((DialogRequest) this.target).cancel();
                return;
            case 5:
                ((DialogRequest.Message) this.target).complete(Unit.INSTANCE);
                return;
            case 6:
                ((DialogRequest) this.target).cancel();
                return;
            case 7:
                ((DialogRequest) this.target).cancel();
                return;
            // Any kind outside 0-7 throws a NullPointerException on dismiss.
            default:
                throw null;
        }
    }
}
