/*
 * Box that makes itself the scene controller's current hardware-button handler while it is on
 * screen, and gives the role up when it goes off screen or is destroyed. It also builds a
 * shake-cause action from the model's actionHandler.
 */
package app.box.form;

import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionBoxModel;

import app.action.ScanProcessor;
import app.runtime.SceneController;
import kotlin.jvm.internal.Intrinsics;

public final class HardwareButtonBox extends BaseBox {
    public final ScanProcessor shakeAction;

    public HardwareButtonBox(JGOBox.BoxParameters<JGOActionBoxModel> parameters) {
        super(parameters);
        this.shakeAction = parameters.scene.context.actionParser.createAction(this, parameters.model.actionHandler, JGOCauseType.CT_SHAKE);
    }

    @Override
    public final void destroy() {
        SceneController sceneController = this.params.scene.context.backButtonMonitor;
        Intrinsics.checkNotNullParameter(this, "hwBtnBox");
        // Clears the slot only if this box still holds it, so a box that has since taken the slot
        // over keeps it.
        if (sceneController.hardwareButton != null && Intrinsics.areEqual(sceneController.hardwareButton, this)) {
            sceneController.hardwareButton = null;
        }
        super.destroy();
    }

    @Override
    public final void onVisibilityChanged() {
        if (isCurrentlyOnScreen()) {
            // The last box to become visible wins, overwriting any earlier holder without
            // notifying it.
            this.params.scene.context.backButtonMonitor.hardwareButton = this;
        } else {
            SceneController sceneController = this.params.scene.context.backButtonMonitor;
            Intrinsics.checkNotNullParameter(this, "hwBtnBox");
            if (sceneController.hardwareButton != null && Intrinsics.areEqual(sceneController.hardwareButton, this)) {
                sceneController.hardwareButton = null;
            }
        }
        super.onVisibilityChanged();
    }
}
