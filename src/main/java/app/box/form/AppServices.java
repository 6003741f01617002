/*
 * Bundles the settings editor, report sink, interaction state, executor, dialog manager and action
 * queue so that they travel as one object; each of these fields is final and is set once by the
 * constructor.
 */
package app.box.form;

import app.dialog.SettingsEditor;
import app.runtime.InteractionState;
import app.ui2.DialogManager;
import com.calreren.sdk.infra.JGOActionQueue;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;

public final class AppServices {
    /**
     * Companion has a private constructor and no members, and this is its only instance.
     */
    public static final AppServices.Companion Companion = new AppServices.Companion();
    public final SettingsEditor settings;
    public final JGOReports report;
    public final InteractionState interactionState;
    public final JGOExecutor executor;
    public final DialogManager dialogs;
    public final JGOActionQueue actionQueue;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public AppServices(JGOLogger logger, SettingsEditor settings, JGOReports report, InteractionState interactionState, JGOExecutor executor, DialogManager dialogs, JGOActionQueue actionQueue) {
        this.settings = settings;
        this.report = report;
        this.interactionState = interactionState;
        this.executor = executor;
        this.dialogs = dialogs;
        this.actionQueue = actionQueue;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
