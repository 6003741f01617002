/*
 * Adds details to a Bugsnag event before delivery: the severity chosen by ErrorReportObserver, and
 * an "app" metadata section with the property code, the property name and, when available, a scene
 * identifier.
 */
package app.bugsnag;

import com.bugsnag.android.Severity;
import com.calreren.sdk.android.JGOApplication;

import app.box.layout.SceneTarget;
import app.runtime.SceneStack;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the app's metadata and the reported severity to Bugsnag events
 */
public final class BugsnagEventEnricher implements OnErrorCallback {

    public final ErrorReportObserver observer;
    public final Severity severity;

    public BugsnagEventEnricher(ErrorReportObserver observer, Severity severity) {
        this.observer = observer;
        this.severity = severity;
    }

    @Override
    public final boolean onError(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // With a severity, it is set on the event. Without one, the
        // "severity" entry is removed instead.
        if (severity != null) {
            event.setSeverity(this.severity);
        } else {
            event.clearMetadata("severity");
        }
        event.addMetadata("app", "propCode", observer.property.getPropertyCode().code);
        event.addMetadata("app", "propName", observer.property.getPropName());
        JGOApplication application = observer.application;
        int defaultValue = com.calreren.app.JGOApplication.DEFAULT_VALUE;
        // The rootScene entry is added only when the scene stack, the scene it peeks and that
        // scene's identifier are all non-null. Otherwise the event is sent without it.
        final SceneStack sceneStack = application.getSceneStack();
        if (sceneStack != null) {
            SceneTarget rootScene = sceneStack.peek();
            if (rootScene != null) {
                String identifier = rootScene.identifier();
                if (identifier != null) {
                    event.addMetadata("app", "rootScene", identifier);
                }
            }
        }
        // Returning true lets Bugsnag deliver the event, whereas returning false would discard it.
        return true;
    }
}
