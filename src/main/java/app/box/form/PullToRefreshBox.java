/*
 * Box that builds one action processor at construction, from the model's action handler with the
 * pull-to-refresh cause, and exposes it through two fields that hold the same object.
 */
package app.box.form;

import app.action.ScanProcessor;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOActionBoxModel;

public final class PullToRefreshBox
        extends BaseBox {
    public final ScanProcessor scanProcessor;
    /** The same processor, run when the pull is released. */
    public final ScanProcessor releaseAction;

    public PullToRefreshBox(BoxParameters<JGOActionBoxModel> parameters) {
        super(parameters);
        // The parser comes from the scene context, and this box is passed in along with the
        // handler and the cause.
        this.scanProcessor = parameters.scene.context.actionParser.createAction(
                this, parameters.model.actionHandler, JGOCauseType.CT_PULL_TO_REFRESH);
        this.releaseAction = this.scanProcessor;
    }
}
