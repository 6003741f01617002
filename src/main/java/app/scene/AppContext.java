/*
 * Bundles the action queue, scene root, server settings, device settings and app permissions into
 * one holder, so code that receives it reaches all five through a single reference. The
 * constructor assigns each argument as given to a final field, so holders share those objects and
 * none can be replaced after construction.
 */
package app.scene;

import com.calreren.sdk.infra.JGOActionQueue;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOSceneRoot;

import app.dialog.AppSettings;
import app.dialog.SettingsAccessor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppContext {
    /**
     * Companion holds no state, and its constructor ignores its argument.
     */
    public static final Companion Companion = new Companion(null);
    public final JGOActionQueue actionQueue;
    public final JGOSceneRoot sceneRoot;
    public final SettingsAccessor serverSettings;
    public final AppSettings deviceSettings;
    public final JGOAppPermissions appPermissions;

    public AppContext(JGOActionQueue actionQueue, JGOSceneRoot sceneRoot, SettingsAccessor serverSettings,
            AppSettings deviceSettings, JGOAppPermissions appPermissions) {
        this.actionQueue = actionQueue;
        this.sceneRoot = sceneRoot;
        this.serverSettings = serverSettings;
        this.deviceSettings = deviceSettings;
        this.appPermissions = appPermissions;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
