/*
 * Logs the user out by reporting the event, clearing the session key and patron id, restarting
 * server variable monitoring, and setting a fixed set of identity and location variables to null.
 * Optional arguments choose a scene to show afterwards (template id at 0, content id at 1,
 * transition name at 2) and a toast text at 3. Whether a valid target scene exists sets the
 * update-suppression flag and the boolean passed to the variable monitor and the active-state
 * publisher. It also decides whether a replace-root-scene action is queued after the reset.
 */
package app.action;

import static support.convert.CoroutineResultKt.asContentId;
import static support.convert.CoroutineResultKt.asSceneId;
import static support.convert.CoroutineResultKt.asString;

import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.infra.LogoutUnreadCountReset;
import com.calreren.sdk.report.JGOReportEventType;

import app.box.layout.SceneTarget;
import app.runtime.SessionState;
import app.ui2.DialogRequest;
import runtime.SceneVariable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class LogoutAction implements Action {
    /**
     * May be null; every read in process checks for that, so a logout still runs when there are no
     * arguments.
     */
    public final BoxAction params;
    /**
     * Text for the logout report; when null, the report says "logging out".
     */
    public String reason;

    public LogoutAction(BoxAction params, String reason) {
        this.params = null;
        this.reason = reason;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        SceneTarget sceneTarget;
        JGOSceneId templateId;
        JGOScene currentScene;
        JGOCauseType causeType;
        sdk.report.info(JGOReportEventType.LOGOUT, this.reason != null ? this.reason : "logging out");
        BoxAction boxAction = this.params;
        // A target is built only when argument 0 converts to a scene id that the template
        // companion accepts as valid; otherwise the logout leaves the current scene in place.
        if (boxAction == null || (templateId = asSceneId(boxAction.argumentAt(0))) == null) {
            sceneTarget = null;
        } else {
            JGOSceneId validId = !JGOSceneTemplate.Companion.isValid(templateId) ? null : templateId;
            if (validId != null) {
                sceneTarget = new SceneTarget(validId, asContentId(this.params.argumentAt(1)), null, 4);
            } else {
                sceneTarget = null;
            }
        }
        JGOTransition.Companion companion = JGOTransition.Companion;
        BoxAction boxAction2 = this.params;
        JGOTransition transition = companion.fromString(boxAction2 != null ? asString(boxAction2.argumentAt(2)) : null);
        BoxAction boxAction3 = this.params;
        String toastMessage = boxAction3 != null ? asString(boxAction3.argumentAt(3)) : null;
        // Null, empty or whitespace-only text shows no toast.
        if (!(toastMessage == null || StringsKt.isBlank(toastMessage))) {
            sdk.dialogs.enqueueRequest(new DialogRequest.Toast(toastMessage, null));
        }
        boolean noTarget = sceneTarget == null;
        SessionState session = sdk.session;
        boolean hasTarget = !noTarget;
        Objects.requireNonNull(JGONodeAttribute.Companion);
        // Node attribute updates are suppressed during the reset only when there is no target
        // scene; the flag is cleared again after active state is published.
        JGONodeAttribute.suppressUpdates = noTarget;
        session.settings.clearSessionKey();
        session.settings.setPatronId(null);
        // This call and activeState.publish below both receive whether a target scene exists.
        session.variableMonitor.startAllServerVariables(hasTarget);
        // Each lookup may miss, and absent variables are skipped; found ones are assigned null
        // with the second flag set to true.
        SceneVariable accountNumber = session.variableRepository.findVariable("accountnumber");
        if (accountNumber != null) {
            accountNumber.assignValue(null, true);
        }
        SceneVariable patronId = session.variableRepository.findVariable("patronId");
        if (patronId != null) {
            patronId.assignValue(null, true);
        }
        SceneVariable property = session.variableRepository.findVariable("property");
        if (property != null) {
            property.assignValue(null, true);
        }
        SceneVariable inFences = session.variableRepository.findVariable("in_fences");
        if (inFences != null) {
            inFences.assignValue(null, true);
        }
        SceneVariable beaconRegions = session.variableRepository.findVariable("beacon_regions");
        if (beaconRegions != null) {
            beaconRegions.assignValue(null, true);
        }
        SceneVariable inBeacon = session.variableRepository.findVariable("in_beacon");
        if (inBeacon != null) {
            inBeacon.assignValue(null, true);
        }
        // The shared LogoutUnreadCountReset instance is applied to every persistent variable.
        session.variableRepository.iterateThroughAllPersistentVariables(LogoutUnreadCountReset.INSTANCE);
        session.activeState.publish(hasTarget);
        Objects.requireNonNull(JGONodeAttribute.Companion);
        // Reset unconditionally so the suppression set above does not outlive the logout.
        JGONodeAttribute.suppressUpdates = false;
        // Navigation happens only when a target exists and a scene is currently loaded; that
        // current scene becomes the source target of the queued replacement.
        if (sceneTarget != null && (currentScene = sdk.sceneRoot.getScene()) != null) {
            BoxAction boxAction4 = this.params;
            // With no parameters or no recorded cause, the replacement uses CT_UNKNOWN.
            if (boxAction4 == null || (causeType = boxAction4.causeType) == null) {
                causeType = JGOCauseType.CT_UNKNOWN;
            }
            // The replacement is handed to the action queue rather than run inside this method.
            sdk.actionQueue.enqueueAction(new JGOADReplaceRootScene(causeType, new SceneTarget(currentScene.templateId, currentScene.contentId, null, 4), sceneTarget, transition, boxAction4 != null ? boxAction4.box : null, null));
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        return "LOGOUT>";
    }

    /**
     * Used by the factory; it stores params and always leaves reason null, whatever reason and
     * defaults hold.
     */
    public LogoutAction(BoxAction params, String reason, int defaults) {
        int defaultMask = defaults & 2;
        this.params = params;
        this.reason = null;
    }
}
