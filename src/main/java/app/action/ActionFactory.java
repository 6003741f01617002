/*
 * Turns a network action model into an executable action object for the box that fired it.
 * createAction reads the model's action type and bundles the source box, model, cause and type
 * into one BoxAction parameter object. It then picks a concrete class by the type's ordinal: most
 * cases hand that bundle to the chosen constructor, and a few build argument-free actions. Types
 * with no built-in case, including ordinal 34, are delegated to the AppCycleProvider given at
 * construction, so that provider is where custom action types are supplied.
 */
package app.action;

import com.calreren.sdk.actiondata.JGOADAddToCalendar;
import com.calreren.sdk.actiondata.JGOADAnimate;
import com.calreren.sdk.actiondata.JGOADCardScan;
import com.calreren.sdk.actiondata.JGOADChangeProperty;
import com.calreren.sdk.actiondata.JGOADDatePicker;
import com.calreren.sdk.actiondata.JGOADExpando;
import com.calreren.sdk.actiondata.JGOADExternalApp;
import com.calreren.sdk.actiondata.JGOADExternalDialer;
import com.calreren.sdk.actiondata.JGOADExternalEmail;
import com.calreren.sdk.actiondata.JGOADExternalSms;
import com.calreren.sdk.actiondata.JGOADExternalUrl;
import com.calreren.sdk.actiondata.JGOADFacebookConnect;
import com.calreren.sdk.actiondata.JGOADInvoke;
import com.calreren.sdk.actiondata.JGOADListPicker;
import com.calreren.sdk.actiondata.JGOADMap;
import com.calreren.sdk.actiondata.JGOADMaxBrightness;
import com.calreren.sdk.actiondata.JGOADOpenSettings;
import com.calreren.sdk.actiondata.JGOADPlayAudio;
import com.calreren.sdk.actiondata.JGOADPlayVideo;
import com.calreren.sdk.actiondata.JGOADPromptForServices;
import com.calreren.sdk.actiondata.JGOADQRScan;
import com.calreren.sdk.actiondata.JGOADReplaceInclude;
import com.calreren.sdk.actiondata.JGOADReplaceParentScene;
import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOADSetLayerProperty;
import com.calreren.sdk.actiondata.JGOADSetVariable;
import com.calreren.sdk.actiondata.JGOADShare;
import com.calreren.sdk.actiondata.JGOADSubmitForm;
import com.calreren.sdk.actiondata.JGOADToggleTray;
import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionModel;

import app.runtime.AppCycleProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ActionFactory {
    /**
     * Fallback source of actions for types this factory does not build itself; it is consulted for
     * ordinal 34 and for every ordinal with no explicit case.
     */
    public final AppCycleProvider extensions;

    public ActionFactory(AppCycleProvider extensions) {
        // A null provider fails here at construction rather than later, at the first action type
        // that needs the fallback.
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.extensions = extensions;
    }

    /**
     * Returns null when the model is absent, when it carries no action type, or for ordinal 3;
     * otherwise returns a newly built action or the extension provider's result.
     */
    public final ScanProcessor createAction(JGOBox source, JGOActionModel model, JGOCauseType cause) {
        JGOActionType actionType;
        Intrinsics.checkNotNullParameter(source, "sourceBox");
        Intrinsics.checkNotNullParameter(cause, "causeType");
        // The assignment inside the condition both reads the type and guards it, so the switch
        // below never sees a null type.
        if (model == null || (actionType = model.actionType()) == null) {
            return null;
        }
        // Built once and shared by every case that takes parameters; back navigation instead
        // receives the source box and cause directly.
        BoxAction params = new BoxAction(source, model, cause, actionType);
        // Dispatch is by enum position, not by name: adding, removing or reordering constants in
        // JGOActionType changes which class each case builds, so these numbers must stay in step
        // with the enum declaration. Ordinals 43 to 58 and anything above 61 reach the default
        // branch.
        switch (actionType.ordinal()) {
            case 0:
                return new JGOADReplaceRootScene(params);
            case 1:
                return new JGOADReplaceParentScene(params);
            case 2:
                return new JGOADReplaceInclude(params);
            // This type produces no action, so the caller gets null exactly as for a missing
            // model.
            case 3:
                return null;
            case 4:
                // Back navigation needs only the box and the cause, not the model's arguments.
                return new NavigateBackAction(source, cause);
            case 5:
                return new RefreshSceneAction(params);
            case 6:
                return new RefreshVariableAction(params);
            case 7:
                return new JGOADSetVariable(params);
            case 8:
                return new JGOADSetLayerProperty(params);
            case 9:
                // The three-argument constructor stores params and always leaves reason null, so
                // the logout report written in process uses its default text.
                return new LogoutAction(params, null, 2);
            case 10:
                return new MarkContentReadAction(params);
            case 11:
                return new JGOADSubmitForm(params);
            case 12:
                return new TriggerSubmitAction(params);
            case 13:
                return new ShowSpinnerAction(params);
            case 14:
            case 15:
                // Both ordinals share one message action; its duration argument decides at run
                // time between a toast and a dialog.
                return new ShowMessageAction(params);
            case 16:
                return new JGOADExternalUrl(params);
            case 17:
                return new JGOADExternalDialer(params);
            case 18:
                return new JGOADExternalEmail(params);
            case 19:
                return new JGOADExternalSms(params);
            case 20:
                return new JGOADExternalApp(params);
            case 21:
                return new JGOADMap(params);
            case 22:
                return new JGOADFacebookConnect();
            case 23:
                return new JGOADShare(params);
            case 24:
                // Ordinals 24 and 25 build the same tray action class and differ only in this
                // boolean flag.
                return new JGOADToggleTray(params, false);
            case 25:
                return new JGOADToggleTray(params, true);
            case 26:
                return new CloseTrayAction();
            case 27:
                return new ChangeTrayAction(params);
            case 28:
                return new JGOADPromptForServices(params);
            case 29:
                return new JGOADInvoke(params);
            case 30:
                return new JGOADExpando(params);
            case 31:
                return new JGOADAnimate(params);
            case 32:
                return new JGOADQRScan(params);
            case 33:
                return new JGOADCardScan(params);
            case 34:
            // The default label sits in the middle of the switch, but Java still matches the later
            // explicit cases 35 to 61 directly; only ordinal 34 and unmatched ordinals reach the
            // provider.
            default:
                return this.extensions.getAction(params);
            case 35:
                return new Cocos2dxAction(params);
            case 36:
                return new PauseCalrerenAction();
            case 37:
                return new JGOADListPicker(params);
            case 38:
                return new JGOADDatePicker(params);
            case 39:
                return new JGOADAddToCalendar(params);
            case 40:
                return new JGOADMaxBrightness();
            case 41:
                return new JGOADOpenSettings();
            case 42:
                return new ExitAction();
            case 59:
                return new JGOADChangeProperty(params);
            case 60:
                return new JGOADPlayVideo(params);
            case 61:
                return new JGOADPlayAudio(params);
        }
    }
}
