/*
 * Defines an action box whose action is built with the shake cause type when the box is
 * constructed. While on screen, the box registers itself in the scene's shake monitor. It
 * unregisters when it leaves the screen or is destroyed, but in each case only if it is still the
 * registered box.
 */
package app.box.form;

import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionBoxModel;

import app.action.ScanProcessor;
import app.runtime.InteractionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeBox
    extends BaseBox {

    public final ScanProcessor shakeTrigger;
    public ShakeBox(JGOBox.BoxParameters<JGOActionBoxModel> parameters) {
        super(parameters);
        Intrinsics.checkNotNullParameter(parameters, "parameters");

        this.shakeTrigger = parameters.scene.context.actionParser.createAction(this, parameters.model.actionHandler, JGOCauseType.CT_SHAKE);
    }
    @Override
    public void onVisibilityChanged() {
        InteractionHandler shakeMonitor;
        if (this.isCurrentlyOnScreen()) {
            shakeMonitor = this.params.scene.context.shakeMonitor;
            shakeMonitor.dialogManager = this;
        } else {
            shakeMonitor = this.params.scene.context.shakeMonitor;
            // The identity check keeps a box going off screen from clearing another box that
            // registered since.
            if (shakeMonitor.dialogManager == this) {
                shakeMonitor.dialogManager = null;
            }
        }

        super.onVisibilityChanged();
    }
    @Override
    public void destroy() {
        InteractionHandler shakeMonitor = this.params.scene.context.shakeMonitor;
        if (shakeMonitor.dialogManager == this)
            shakeMonitor.dialogManager = null;
        // The registration is dropped before base teardown, so the monitor is not left pointing at
        // a destroyed box.
        super.destroy();
    }
}
