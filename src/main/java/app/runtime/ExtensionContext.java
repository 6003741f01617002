/*
 * Bundles twenty-three services an extension may use into one value, each held in a public final
 * field that is checked non-null on construction. Equality, hashing and the string form all walk
 * the fields in the same declared order, so two contexts are equal exactly when every field is
 * equal by its own equals. Nothing here creates or owns the services; the context only carries
 * references supplied by its caller.
 */
package app.runtime;

import app.box.form.GlobalsStore;
import app.data.convert.TypeConverter;
import app.dialog.AppSettings;
import beacon.BeaconManager;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOAppPermissionsInteractor;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.JGONetworkHeaders;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * The inputs available to an extension.
 */
public final class ExtensionContext {
    public final JGOLogger logger;
    public final AppCycleObservable lifecycleEvents;
    public final JGOVariableRepository variableRepository;
    public final JGOAppPermissions appPermissions;
    public final JGOAppPermissionsInteractor appPermissionsInteractor;
    /**
     * Holds a PermissionRequester under this name; it checks and requests a system permission
     * through suspending calls.
     */
    public final PermissionRequester systemSettings;
    public final InteractionState interactionState;
    public final JGONetworkQueue networkQueue;
    public final JGONetworkHeaders networkHeaders;
    public final JGOHttp http;
    /**
     * This is the same-package SessionState, since no import replaces it: the class with the
     * active-state, interaction and login event flows, not app.dialog.SessionState.
     */
    public final SessionState session;
    public final AppSettings deviceSettings;
    public final JGOReports report;
    public final JGOPropertyManager propertyManager;
    public final JGOExecutor executor;
    public final JGOVariableMonitor variableMonitor;
    public final JGOJsonSerialization json;
    public final BeaconManager beaconRepository;
    public final GlobalsStore sceneGlobals;
    public final TypeConverter typeConverter;
    public final LocalizationProvider localization;
    public final LocaleManager localeSettings;
    /**
     * Source of wall-clock and elapsed-realtime milliseconds; SessionTimeoutChecker measures idle
     * time with the same TimeSource type.
     */
    public final TimeSource timeSource;

    /**
     * Arguments are positional in field order and each has its own declared type. Adding a field
     * means updating this constructor, equals, hashCode and toString together so that they stay
     * consistent.
     */
    public ExtensionContext(JGOLogger logger, AppCycleObservable lifecycleEvents, JGOVariableRepository variableRepository, JGOAppPermissions appPermissions, JGOAppPermissionsInteractor appPermissionsInteractor, PermissionRequester systemSettings, InteractionState interactionState, JGONetworkQueue networkQueue, JGONetworkHeaders networkHeaders, JGOHttp http, SessionState session, AppSettings deviceSettings, JGOReports report, JGOPropertyManager propertyManager, JGOExecutor executor, JGOVariableMonitor variableMonitor, JGOJsonSerialization json, BeaconManager beaconRepository, GlobalsStore sceneGlobals, TypeConverter typeConverter, LocalizationProvider localization, LocaleManager localeSettings, TimeSource timeSource) {
        // Every argument is checked before any assignment, so a single null throws and no
        // half-filled instance escapes; it also means the null branches in hashCode are never
        // taken for instances built here.
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
        Intrinsics.checkNotNullParameter(variableRepository, "variableRepository");
        Intrinsics.checkNotNullParameter(appPermissions, "appPermissions");
        Intrinsics.checkNotNullParameter(appPermissionsInteractor, "appPermissionsInteractor");
        Intrinsics.checkNotNullParameter(systemSettings, "systemSettings");
        Intrinsics.checkNotNullParameter(interactionState, "interactionState");
        Intrinsics.checkNotNullParameter(networkQueue, "networkQueue");
        Intrinsics.checkNotNullParameter(networkHeaders, "networkHeaders");
        Intrinsics.checkNotNullParameter(http, "http");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(deviceSettings, "deviceSettings");
        Intrinsics.checkNotNullParameter(report, "report");
        Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(variableMonitor, "variableMonitor");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(beaconRepository, "beaconRepository");
        Intrinsics.checkNotNullParameter(sceneGlobals, "sceneGlobals");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(localeSettings, "localeSettings");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        this.logger = logger;
        this.lifecycleEvents = lifecycleEvents;
        this.variableRepository = variableRepository;
        this.appPermissions = appPermissions;
        this.appPermissionsInteractor = appPermissionsInteractor;
        this.systemSettings = systemSettings;
        this.interactionState = interactionState;
        this.networkQueue = networkQueue;
        this.networkHeaders = networkHeaders;
        this.http = http;
        this.session = session;
        this.deviceSettings = deviceSettings;
        this.report = report;
        this.propertyManager = propertyManager;
        this.executor = executor;
        this.variableMonitor = variableMonitor;
        this.json = json;
        this.beaconRepository = beaconRepository;
        this.sceneGlobals = sceneGlobals;
        this.typeConverter = typeConverter;
        this.localization = localization;
        this.localeSettings = localeSettings;
        this.timeSource = timeSource;
    }

    /**
     * Field-by-field value equality over all twenty-three fields, using Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls equals on the first value.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true without comparing any field.
        if (this != obj) {
            // A null argument or any other type fails instanceof and returns false.
            if (obj instanceof ExtensionContext) {
                ExtensionContext extensionContext = (ExtensionContext) obj;
                // The chain stops at the first differing field; its order matches hashCode and
                // toString but does not change the result.
                if (!Intrinsics.areEqual(this.logger, extensionContext.logger) || !Intrinsics.areEqual(this.lifecycleEvents, extensionContext.lifecycleEvents) || !Intrinsics.areEqual(this.variableRepository, extensionContext.variableRepository) || !Intrinsics.areEqual(this.appPermissions, extensionContext.appPermissions) || !Intrinsics.areEqual(this.appPermissionsInteractor, extensionContext.appPermissionsInteractor) || !Intrinsics.areEqual(this.systemSettings, extensionContext.systemSettings) || !Intrinsics.areEqual(this.interactionState, extensionContext.interactionState) || !Intrinsics.areEqual(this.networkQueue, extensionContext.networkQueue) || !Intrinsics.areEqual(this.networkHeaders, extensionContext.networkHeaders) || !Intrinsics.areEqual(this.http, extensionContext.http) || !Intrinsics.areEqual(this.session, extensionContext.session) || !Intrinsics.areEqual(this.deviceSettings, extensionContext.deviceSettings) || !Intrinsics.areEqual(this.report, extensionContext.report) || !Intrinsics.areEqual(this.propertyManager, extensionContext.propertyManager) || !Intrinsics.areEqual(this.executor, extensionContext.executor) || !Intrinsics.areEqual(this.variableMonitor, extensionContext.variableMonitor) || !Intrinsics.areEqual(this.json, extensionContext.json) || !Intrinsics.areEqual(this.beaconRepository, extensionContext.beaconRepository) || !Intrinsics.areEqual(this.sceneGlobals, extensionContext.sceneGlobals) || !Intrinsics.areEqual(this.typeConverter, extensionContext.typeConverter) || !Intrinsics.areEqual(this.localization, extensionContext.localization) || !Intrinsics.areEqual(this.localeSettings, extensionContext.localeSettings) || !Intrinsics.areEqual(this.timeSource, extensionContext.timeSource)) {
                    return false;
                }
                // Reached only when all twenty-three comparisons matched.
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Multiply-by-31 accumulation over the fields in declared order, consistent with equals, so
     * equal contexts give equal hashes. Each running value has the next field's hash added and is
     * multiplied by 31, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        JGOLogger jGOLogger = this.logger;
        // Starts at zero so a null timeSource would add nothing to the final sum.
        int lastHash = 0;
        // Worked example: if logger hashes to 1 and lifecycleEvents to 2, hashCode is 31 and
        // hashCode2 is (31 + 2) * 31 = 1023, before variableRepository's hash is added.
        int hashCode = (jGOLogger != null ? jGOLogger.hashCode() : 0) * 31;
        AppCycleObservable appCycleObservable = this.lifecycleEvents;
        // Every following line repeats the pattern: add the next field's hash, or 0 for null, then
        // multiply by 31.
        int hashCode2 = (hashCode + (appCycleObservable != null ? appCycleObservable.hashCode() : 0)) * 31;
        JGOVariableRepository jGOVariableRepository = this.variableRepository;
        int hashCode3 = (hashCode2 + (jGOVariableRepository != null ? jGOVariableRepository.hashCode() : 0)) * 31;
        JGOAppPermissions jGOAppPermissions = this.appPermissions;
        int hashCode4 = (hashCode3 + (jGOAppPermissions != null ? jGOAppPermissions.hashCode() : 0)) * 31;
        JGOAppPermissionsInteractor jGOAppPermissionsInteractor = this.appPermissionsInteractor;
        int hashCode5 = (hashCode4 + (jGOAppPermissionsInteractor != null ? jGOAppPermissionsInteractor.hashCode() : 0)) * 31;
        PermissionRequester permissionRequester = this.systemSettings;
        int hashCode6 = (hashCode5 + (permissionRequester != null ? permissionRequester.hashCode() : 0)) * 31;
        InteractionState interactionState2 = this.interactionState;
        int hashCode7 = (hashCode6 + (interactionState2 != null ? interactionState2.hashCode() : 0)) * 31;
        JGONetworkQueue jGONetworkQueue = this.networkQueue;
        int hashCode8 = (hashCode7 + (jGONetworkQueue != null ? jGONetworkQueue.hashCode() : 0)) * 31;
        JGONetworkHeaders jGONetworkHeaders = this.networkHeaders;
        int hashCode9 = (hashCode8 + (jGONetworkHeaders != null ? jGONetworkHeaders.hashCode() : 0)) * 31;
        JGOHttp jGOHttp = this.http;
        int hashCode10 = (hashCode9 + (jGOHttp != null ? jGOHttp.hashCode() : 0)) * 31;
        SessionState sessionState = this.session;
        int hashCode11 = (hashCode10 + (sessionState != null ? sessionState.hashCode() : 0)) * 31;
        AppSettings appSettings = this.deviceSettings;
        int hashCode12 = (hashCode11 + (appSettings != null ? appSettings.hashCode() : 0)) * 31;
        JGOReports jGOReports = this.report;
        int hashCode13 = (hashCode12 + (jGOReports != null ? jGOReports.hashCode() : 0)) * 31;
        JGOPropertyManager jGOPropertyManager = this.propertyManager;
        int hashCode14 = (hashCode13 + (jGOPropertyManager != null ? jGOPropertyManager.hashCode() : 0)) * 31;
        JGOExecutor jGOExecutor = this.executor;
        int hashCode15 = (hashCode14 + (jGOExecutor != null ? jGOExecutor.hashCode() : 0)) * 31;
        JGOVariableMonitor jGOVariableMonitor = this.variableMonitor;
        int hashCode16 = (hashCode15 + (jGOVariableMonitor != null ? jGOVariableMonitor.hashCode() : 0)) * 31;
        JGOJsonSerialization jGOJsonSerialization = this.json;
        int hashCode17 = (hashCode16 + (jGOJsonSerialization != null ? jGOJsonSerialization.hashCode() : 0)) * 31;
        BeaconManager beaconManager = this.beaconRepository;
        int hashCode18 = (hashCode17 + (beaconManager != null ? beaconManager.hashCode() : 0)) * 31;
        GlobalsStore globalsStore = this.sceneGlobals;
        int hashCode19 = (hashCode18 + (globalsStore != null ? globalsStore.hashCode() : 0)) * 31;
        TypeConverter typeConverter2 = this.typeConverter;
        int hashCode20 = (hashCode19 + (typeConverter2 != null ? typeConverter2.hashCode() : 0)) * 31;
        LocalizationProvider localizationProvider = this.localization;
        int hashCode21 = (hashCode20 + (localizationProvider != null ? localizationProvider.hashCode() : 0)) * 31;
        LocaleManager localeManager = this.localeSettings;
        int hashCode22 = (hashCode21 + (localeManager != null ? localeManager.hashCode() : 0)) * 31;
        TimeSource timeSource2 = this.timeSource;
        // The last field is added without a trailing multiply by 31, which closes the chain.
        if (timeSource2 != null) {
            lastHash = timeSource2.hashCode();
        }
        // With timeSource hashing to 5 the result is hashCode22 + 5; logger's hash has been
        // multiplied by 31 twenty-two times along the way, wrapped to int.
        return hashCode22 + lastHash;
    }

    /**
     * Prints every field through its own toString, in declared order. The label printed is
     * JGOExtensionContext, so search logs for that text rather than for the class name.
     */
    @Override
    public String toString() {
        // Output has the form JGOExtensionContext(logger=..., lifecycleEvents=..., ...,
        // timeSource=...).
        StringBuilder sb = new StringBuilder();
        sb.append("JGOExtensionContext(logger=");
        sb.append(this.logger);
        sb.append(", lifecycleEvents=");
        sb.append(this.lifecycleEvents);
        sb.append(", variableRepository=");
        sb.append(this.variableRepository);
        sb.append(", appPermissions=");
        sb.append(this.appPermissions);
        sb.append(", appPermissionsInteractor=");
        sb.append(this.appPermissionsInteractor);
        sb.append(", systemSettings=");
        sb.append(this.systemSettings);
        sb.append(", interactionState=");
        sb.append(this.interactionState);
        sb.append(", networkQueue=");
        sb.append(this.networkQueue);
        sb.append(", networkHeaders=");
        sb.append(this.networkHeaders);
        sb.append(", http=");
        sb.append(this.http);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", deviceSettings=");
        sb.append(this.deviceSettings);
        sb.append(", report=");
        sb.append(this.report);
        sb.append(", propertyManager=");
        sb.append(this.propertyManager);
        sb.append(", executor=");
        sb.append(this.executor);
        sb.append(", variableMonitor=");
        sb.append(this.variableMonitor);
        sb.append(", json=");
        sb.append(this.json);
        sb.append(", beaconRepository=");
        sb.append(this.beaconRepository);
        sb.append(", sceneGlobals=");
        sb.append(this.sceneGlobals);
        sb.append(", typeConverter=");
        sb.append(this.typeConverter);
        sb.append(", localization=");
        sb.append(this.localization);
        sb.append(", localeSettings=");
        sb.append(this.localeSettings);
        sb.append(", timeSource=");
        sb.append(this.timeSource);
        sb.append(")");
        return sb.toString();
    }
}
