/*
 * Holds twelve SDK and app services as public final fields, so code that receives one AppServices
 * reaches all of them without further wiring. The constructor rejects any null argument before
 * assigning, so every field is non-null once an instance exists. Nothing here starts, stops or
 * orders the services; it only carries the references it was given.
 */
package app.runtime;

import app.dialog.SettingsEditor;
import app.scene.SceneLoader;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOFencesDownloader;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.network.JGOStartupLauncher;
import com.calreren.sdk.persistent.JGOPersistentStoreLoader;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReports;
import kotlin.jvm.internal.Intrinsics;

public final class AppServices {

    public final JGONetworkQueue networkQueue;
    public final JGOReports report;
    public final JGOFencesDownloader fencesDownloader;
    public final JGOSceneDownloader sceneDownloader;
    public final JGOLifecycle lifecycle;
    public final JGOSceneExpirationMonitor sceneExpirationMonitor;
    public final JGOStartupLauncher startupLauncher;
    public final JGOPersistentStoreLoader persistentStoreLoader;
    public final SceneLoader bitmapFetcher;
    public final SettingsEditor settings;
    public final JGOPropertyManager propertyManager;
    public final JGOVariableMonitor variableMonitor;

    /**
     * Parameters come in a different order from the field declarations (settings is third, right
     * after report), so match arguments against this list, not against the fields above; each
     * parameter has its own declared type.
     */
    public AppServices(
        JGONetworkQueue networkQueue,
        JGOReports report,
        SettingsEditor settings,
        JGOPropertyManager propertyManager,
        JGOPersistentStoreLoader persistentStoreLoader,
        JGOVariableMonitor variableMonitor,
        JGOFencesDownloader fencesDownloader,
        JGOSceneDownloader sceneDownloader,
        JGOLifecycle lifecycle,
        JGOSceneExpirationMonitor sceneExpirationMonitor,
        JGOStartupLauncher startupLauncher,
        SceneLoader bitmapFetcher
    ) {
        // Each check throws, naming the parameter, before any field is assigned, so a null
        // argument leaves no partly built instance behind.
        Intrinsics.checkNotNullParameter(networkQueue, "networkQueue");
        Intrinsics.checkNotNullParameter(report, "report");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
        Intrinsics.checkNotNullParameter(persistentStoreLoader, "persistentStoreLoader");
        Intrinsics.checkNotNullParameter(variableMonitor, "variableMonitor");
        Intrinsics.checkNotNullParameter(fencesDownloader, "fencesDownloader");
        Intrinsics.checkNotNullParameter(sceneDownloader, "sceneDownloader");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(sceneExpirationMonitor, "sceneExpirationMonitor");
        Intrinsics.checkNotNullParameter(startupLauncher, "startupLauncher");
        Intrinsics.checkNotNullParameter(bitmapFetcher, "bitmapFetcher");
        // Plain reference assignments: the instance shares each service object with whoever passed
        // it in.
        this.networkQueue = networkQueue;
        this.report = report;
        this.settings = settings;
        this.propertyManager = propertyManager;
        this.persistentStoreLoader = persistentStoreLoader;
        this.variableMonitor = variableMonitor;
        this.fencesDownloader = fencesDownloader;
        this.sceneDownloader = sceneDownloader;
        this.lifecycle = lifecycle;
        this.sceneExpirationMonitor = sceneExpirationMonitor;
        this.startupLauncher = startupLauncher;
        this.bitmapFetcher = bitmapFetcher;
    }
}
