/*
 * Box that turns the model's two swipe handlers into actions, one per direction. Each action is
 * tagged with its own swipe cause type.
 */
package app.box.form;

import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOSwipeBoxModel;

import app.action.ScanProcessor;

public final class SwipeBox extends BaseBox {
    public final ScanProcessor leftSwipe;
    public final ScanProcessor rightSwipe;

    public SwipeBox(JGOBox.BoxParameters<JGOSwipeBoxModel> parameters) {
        super(parameters);
        // Both processors are created once in the constructor and stay final for the box's life.
        this.leftSwipe = parameters.scene.context.actionParser.createAction(this, parameters.model.swipeLeftActionHandler, JGOCauseType.CT_SWIPE_LEFT);
        this.rightSwipe = parameters.scene.context.actionParser.createAction(this, parameters.model.swipeRightActionHandler, JGOCauseType.CT_SWIPE_RIGHT);
    }
}
