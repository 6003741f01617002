/*
 * Holds session-level state: the settings, variable monitor and repository it was given, plus
 * three event flows for active state, interactions and successful logins.
 */
package app.runtime;

import app.data.convert.EventFlow;
import app.data.convert.Observable;
import app.dialog.SettingsAccessor;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState {
    public final EventFlow<Boolean> activeState;
    /**
     * Same object as activeState, exposed under the narrower Observable type for readers.
     */
    public final Observable<Boolean> activeStateView;
    public final EventFlow<Unit> interactionFlow;
    /**
     * Same object as interactionFlow, typed as Observable for readers; each pair is created once
     * in the constructor, so both names always refer to a single flow.
     */
    public final Observable<Unit> interactionFlowView;
    public final SettingsAccessor settings;
    public final JGOVariableMonitor variableMonitor;
    public final JGOVariableRepository variableRepository;
    /** Told (with Unit) each time a form submit that is a login succeeds. */
    public final EventFlow<Unit> loginEvents = new EventFlow<>();

    public SessionState(SettingsAccessor settings, JGOVariableMonitor variableMonitor, JGOVariableRepository variableRepository) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(variableMonitor, "variableMonitor");
        Intrinsics.checkNotNullParameter(variableRepository, "variableRepository");
        this.settings = settings;
        this.variableMonitor = variableMonitor;
        this.variableRepository = variableRepository;
        EventFlow<Boolean> eventFlow = new EventFlow<>();
        this.activeState = eventFlow;
        this.activeStateView = eventFlow;
        EventFlow<Unit> eventFlow2 = new EventFlow<>();
        this.interactionFlow = eventFlow2;
        this.interactionFlowView = eventFlow2;
    }
}
