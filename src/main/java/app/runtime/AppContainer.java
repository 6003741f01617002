/*
 * Builds the runtime's whole service graph inside one constructor and exposes each service as a
 * public final field. Services the platform supplies are read from the component passed in, either
 * as fields or through factory methods that often take services already built here. The rest are
 * constructed directly, each after everything it reads. Several fields hold one object under
 * different types, so a change made through one is seen through the others. The last step
 * completes the action queue's deferred with an SdkContext made from the finished fields, so that
 * context appears only once the graph is whole.
 */
package app.runtime;

import app.action.ActionFactory;
import app.action.SdkContext;
import app.actions.TextResolver;
import app.box.form.AppServices2;
import app.box.form.FormManager;
import app.box.form.GlobalsStore;
import app.box.form.QrCodeCache;
import app.box.form.ScreenLayoutSpec;
import app.box.form.ScrollPositionCache;
import app.box.form.UrlBuilder;
import app.data.convert.Base64Codec;
import app.data.convert.BitmapCache;
import app.data.convert.Base64Codec2;
import app.data.convert.TimeProvider;
import app.data.convert.TypeConverter;
import app.dialog.AppSettings;
import app.dialog.AppSettings2;
import app.dialog.GeoStore;
import app.dialog.ImageCache;
import app.dialog.PersistedVariableStore;
import app.dialog.PropertyCodeStore;
import app.dialog.PropertyStore;
import app.dialog.SceneCache;
import app.dialog.SceneTemplateCache;
import app.dialog.SettingsAccessor;
import app.dialog.SettingsEditor;
import app.dialog.ValueMapStore;
import app.expression.JsOperators;
import app.scene.AppContext;
import app.scene.NetworkConfig;
import app.scene.SceneDependencyResolver;
import app.scene.SceneLoader;
import app.scene.StartupHost;
import app.scene.lookup.AntlrExpressionParser;
import app.scene.lookup.ExpressionEvaluator;
import app.scene.lookup.TreeObjectLookup;
import app.ui.TextMeasurer;
import app.ui2.ItemPathFlow;
import app.ui2.OverlayController;
import app.ui2.DialogManager;
import app.ui2.RootController;
import beacon.BeaconManager;
import property.PropertySwitchState;
import report.ReportStore;
import runtime.TimerRegistry;
import com.calreren.sdk.JGOIntents;
import com.calreren.sdk.box.JGOAnimator;
import com.calreren.sdk.box.JGOAudio;
import com.calreren.sdk.box.JGOFormSubmitter;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOActionQueue;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOAppPermissionsInteractor;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.location.fences.JGOGeofences;
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOBackgroundImageDownloader;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGOFencesDownloader;
import com.calreren.sdk.network.JGOFencesTrigger;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.JGONetworkHeaders;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.network.JGOScenePrefetchQueue;
import com.calreren.sdk.network.JGOStartupLauncher;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOJsFunctions;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.persistent.JGOPersistentStoreLoader;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReportUploader;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import com.calreren.sdk.ui.tasks.JGOIncludedSceneRenderer;
import com.calreren.sdk.ui.tasks.JGORootSceneRenderer;
import com.calreren.sdk.ui.tasks.JGOTrayRenderer;

/**
 * All fields are final and set only in the constructor, so the wiring can't be swapped afterwards;
 * other code reads services straight from these fields.
 */
public final class AppContainer {
    /**
     * The switch state passed in: its switchEnabled value goes to the settings editor, and the
     * object itself goes to the scene root, deep-link router, state manager and lifecycle.
     */
    public final PropertySwitchState app;
    /**
     * Holds the reference app.initialProperty had when the constructor ran; a later reassignment
     * of that field is not reflected here.
     */
    public final JGOProperty property;
    public final JGOLogger logger;
    public final TimeSource timeSource;
    /**
     * Filled from the component's storage() method; within this constructor its one reader is the
     * type converter.
     */
    public final LocalizedStringProvider clock;
    public final Platform platform;
    public final TimeProvider threadPool;
    public final PropertyCodeStore settingsStore;
    public final JGOPropertyManager propertyManager;
    public final GlobalsStore connectivity;
    public final JGOExecutor executor;
    public final OverlayController networkMonitor;
    public final DialogManager resourceLoader;
    public final MuteController taskScheduler;
    public final InteractionState interactionState;
    public final JGOJsonSerialization json;
    public final Base64Codec parser;
    public final ItemPathFlow bufferPool;
    public final AppCycleObservable storage;
    public final NetworkConfig mediaCache;
    /**
     * remoteConfig, remoteSettings, settingsView and settings all hold one AppSettings2 instance
     * under four types, so settings written through any of them are read back through all.
     */
    public final SettingsEditor remoteConfig;
    public final SettingsAccessor remoteSettings;
    public final app.dialog.SessionState settingsView;
    public final AppSettings settings;
    public final UrlBuilder variableStore;
    public final SceneCache sceneRegistry;
    public final ImageCache timerService;
    public final SceneStack sceneStack;
    public final SceneTemplateCache sceneManager;
    /**
     * Typed GeoStore; the next field holds the same object under another type.
     */
    public final GeoStore fileStore;
    public final ValueMapStore fileStoreAccess;
    public final PersistedVariableStore localStore;
    public final TypeConverter dataSerializer;
    public final QrCodeCache messageBus;
    /** The image size repository (messageBus), under the name the image views read it by. */
    public final QrCodeCache imageSizeCache;
    public final FormManager pendingRequests;
    public final JGOFormSubmitter formSubmitter;
    public final ScrollPositionCache valueResolver;
    public final DeviceIdentity uuidProvider;
    public final PropertyStore<JGOValueModel> valueStore;
    public final JGOVariableRepository variableRepository;
    public final LocalizationProvider assetLoader;
    public final LocaleManager variableScope;
    public final JGOReports reports;
    public final JGOIntents intents;
    public final JGOSceneRoot sceneRoot;
    public final ScreenLayoutSpec stateTracker;
    public final JsOperators actionDispatcher;
    public final TreeObjectLookup jsBridge;
    public final JGOJsFunctions jsFunctions;
    public final MediaPlaybackControl uiFactory;
    public final DataRequestBuilder dataRequests;
    public final JGOTray tray;
    public final EventHub eventHub;
    public final ExpressionEvaluator commandRouter;
    public final BeaconManager keyValueStore;
    public final JGOAppPermissions appPermissions;
    public final PermissionRequester permissionHelper;
    public final JGOAppPermissionsInteractor permissionsInteractor;
    public final JGOAnimator animator;
    public final StartupHost networkInfo;
    public final JGOHttp http;
    public final ShareHandler fetcher;
    public final JGOEagerFileCache fileCache;
    public final JGOActionQueue actionQueue;
    /**
     * A class from app.box.form that shares its simple name with the same-package AppServices type
     * of appUpdater; the fully qualified name keeps the two apart.
     */
    public final app.box.form.AppServices actionRecorder;
    public final AppContext sceneTransitions;
    public final JGONetworkHeaders networkHeaders;
    public final JGONetworkQueue networkQueue;
    public final JGOVariableMonitor variableMonitor;
    /**
     * This SessionState is the same-package type, not the app.dialog.SessionState used for
     * settingsView.
     */
    public final SessionState variableObserver;
    public final AppCycleProvider runtime;
    public final SceneLoader imageCache;
    public final SceneDependencyResolver assetCache;
    public final JGOBackgroundImageDownloader backgroundImageDownloader;
    public final JGOSceneDownloader sceneDownloader;
    public final TextMeasurer geofenceService;
    public final JGOFencesTrigger fencesTrigger;
    public final JGOGeofences geofences;
    public final DeepLinkRouter variableController;
    public final SessionTimeoutChecker pushHandler;
    public final JGOFencesDownloader fencesDownloader;
    public final JGOScenePrefetchQueue scenePrefetchQueue;
    public final JGOStartupLauncher startupLauncher;
    public final BitmapCache pendingTasks;
    public final JGOPersistentStoreLoader persistentStoreLoader;
    public final JGOAudio audio;
    public final TimerRegistry mediaPlayer;
    public final JGOSceneExpirationMonitor sceneExpirationMonitor;
    public final SceneController sceneController;
    public final InteractionHandler interactionHandler;
    public final ReportStore reportTracker;
    public final JGOReportUploader reportUploader;
    public final ActionFactory eventDispatcher;
    public final AppServices2 stateManager;
    public final JGORootSceneRenderer rootSceneRenderer;
    public final JGOTrayRenderer trayRenderer;
    public final JGOIncludedSceneRenderer includedSceneRenderer;
    public final JGOLifecycle lifecycle;
    public final TextResolver deviceInfo;
    public final AppServices appUpdater;
    public final RootController navigator;

    /**
     * platformModule must be an AppComponent. Each statement reads only fields assigned above it,
     * and the compiler checks definite assignment of these final fields, so moving a line above
     * one of its inputs stops the build.
     */
    public AppContainer(PlatformModule platformModule, PropertySwitchState app) {
        this.app = app;
        this.property = app.initialProperty;
        // The cast fails with ClassCastException for any other PlatformModule, after app and
        // property are set but before any service is built.
        AppComponent appComponent = (AppComponent) platformModule;
        this.logger = appComponent.logger;
        this.timeSource = appComponent.soundRegistry;
        this.clock = appComponent.storage();
        this.platform = appComponent.preferences;
        this.threadPool = appComponent.taskRunner;
        this.settingsStore = appComponent.preferenceStore;
        // Built early because the settings editor and most later services take it; it combines the
        // preference store with the switch state.
        this.propertyManager = new JGOPropertyManager(this.settingsStore, app);
        // Wraps the component's globalVariables() with the thread pool; the tree lookup, extension
        // context, startup launcher and lifecycle read it.
        this.connectivity = new GlobalsStore(this.threadPool, appComponent.globalVariables());
        this.executor = new JGOExecutor(this.threadPool, this.logger);
        this.networkMonitor = new OverlayController(this.threadPool);
        this.resourceLoader = new DialogManager();
        this.taskScheduler = appComponent.activityInteractor;
        this.interactionState = new InteractionState();
        this.json = new JGOJsonSerialization(this.logger);
        this.parser = new Base64Codec2();
        this.bufferPool = new ItemPathFlow();
        this.storage = new AppCycleObservable();
        this.mediaCache = appComponent.networkConnectivity;
        // One AppSettings2 is built here and stored under four types in the next four lines. Each
        // cast there needs AppSettings2 to implement that type, or construction stops with
        // ClassCastException. It takes the time source, property manager, the component's
        // settingsStore(), the Base64 codec and the switchEnabled flag, so those must exist first.
        SettingsEditor settingsEditor = new AppSettings2(this.timeSource, this.propertyManager, appComponent.settingsStore(), this.parser, this.app.switchEnabled);
        this.remoteConfig = settingsEditor;
        this.remoteSettings = settingsEditor;
        this.settingsView = (app.dialog.SessionState) this.remoteSettings;
        this.settings = (AppSettings) this.settingsView;
        // Later constructor calls re-cast settings to SettingsAccessor, SettingsEditor or
        // SessionState as each parameter needs; all of them receive this same object.
        this.variableStore = new UrlBuilder((SettingsAccessor) this.settings);
        this.sceneRegistry = appComponent.sceneDatabase();
        // timerService holds the image size database from the component; the QR code cache below
        // reads it.
        this.timerService = appComponent.imageSizeDatabase();
        this.sceneStack = new SceneStack((app.dialog.SessionState) this.settings, this.storage, this.logger, this.threadPool);
        this.sceneManager = new SceneTemplateCache(this.logger, this.sceneRegistry, this.timeSource, this.json, this.threadPool, this.propertyManager);
        this.fileStore = appComponent.cacheStore;
        // Cast to ValueMapStore. The scroll position cache and persistent store loader use it
        // under this type, while the beacon manager and geofences cast it back to GeoStore.
        this.fileStoreAccess = (ValueMapStore) this.fileStore;
        this.localStore = appComponent.variableDatabase();
        this.dataSerializer = new TypeConverter(this.json, this.timeSource, this.clock, this.logger);
        // Built over the URL builder and image size database. The next line exposes the same cache
        // as imageSizeCache, and the bitmap fetcher, background image downloader and state manager
        // read it as messageBus.
        this.messageBus = new QrCodeCache(this.variableStore, this.timerService, this.threadPool);
        this.imageSizeCache = this.messageBus;
        this.pendingRequests = new FormManager(this.threadPool);
        this.formSubmitter = new JGOFormSubmitter(this.logger);
        this.valueResolver = new ScrollPositionCache(this.fileStoreAccess, this.threadPool, this.propertyManager);
        this.uuidProvider = new DeviceIdentity(this.platform, this.settings);
        this.valueStore = appComponent.variableRepository();
        // Needs the variable database, the component's variable repository, the type converter and
        // the property manager, so it sits after all four; from here on it is the input most
        // services share.
        this.variableRepository = new JGOVariableRepository(this.localStore, this.valueStore, this.timeSource, this.dataSerializer, this.logger, this.threadPool, this.propertyManager);
        // Component factories such as this one receive services built in this constructor, so a
        // factory call must stay below every argument it passes.
        this.assetLoader = appComponent.mediaSource(this.variableRepository, this.settingsStore);
        this.variableScope = new LocaleManager(this.variableRepository, this.assetLoader, this.settingsStore);
        this.reports = new JGOReports(this.logger, this.timeSource, (SettingsAccessor) this.settings, (app.dialog.SessionState) this.settings, this.sceneStack, this.json, this.threadPool);
        this.intents = new JGOIntents(appComponent.intentLauncher(this.propertyManager), this.logger, this.reports, this.resourceLoader);
        this.sceneRoot = new JGOSceneRoot(this.storage, app, this.logger);
        this.stateTracker = new ScreenLayoutSpec(this.logger, this.variableRepository);
        this.actionDispatcher = new JsOperators(this.assetLoader, this.dataSerializer, this.logger, this.variableScope);
        this.jsBridge = new TreeObjectLookup(this.variableRepository, this.stateTracker, this.uuidProvider, this.connectivity, this.sceneRoot);
        this.jsFunctions = new JGOJsFunctions(this.jsBridge, this.variableRepository, this.platform, this.json, this.actionDispatcher, this.assetLoader, this.dataSerializer, this.timeSource, this.variableScope);
        this.uiFactory = appComponent.fileStore;
        this.dataRequests = new DataRequestBuilder(this.propertyManager, this.uuidProvider, this.settings, (SettingsAccessor) this.settings);
        this.tray = new JGOTray(this.reports, this.storage, this.logger);
        this.eventHub = new EventHub(this.logger, this.dataRequests);
        // Combines a fresh AntlrExpressionParser with the JS operators, tree lookup and JS
        // functions created just above; the scene dependency resolver and state manager take the
        // result.
        this.commandRouter = new ExpressionEvaluator(new AntlrExpressionParser(), this.logger, this.actionDispatcher, this.jsBridge, this.jsFunctions);
        // Receives fileStoreAccess cast back to GeoStore, which is the same object as fileStore.
        this.keyValueStore = new BeaconManager((GeoStore) this.fileStoreAccess, this.logger, this.propertyManager);
        this.appPermissions = appComponent.permissions;
        this.permissionHelper = appComponent.systemSettings(this.variableRepository, this.storage);
        this.permissionsInteractor = new JGOAppPermissionsInteractor(this.logger, this.variableRepository, this.settings, this.appPermissions, this.permissionHelper);
        this.animator = new JGOAnimator(appComponent.animationExecutor());
        this.networkInfo = appComponent.httpClientProvider();
        this.http = new JGOHttp(this.logger, this.networkInfo);
        this.fetcher = appComponent.social(this.reports, (SettingsEditor) this.settings, this.variableStore, this.http);
        this.fileCache = appComponent.eagerFileCache(this.http, this.executor);
        // The queue exists this early so the services below can hold it. Its deferred is completed
        // only in the constructor's last statement, once the SdkContext it receives can be built.
        this.actionQueue = new JGOActionQueue(this.storage, this.interactionState, this.executor, this.logger, this.threadPool);
        this.actionRecorder = new app.box.form.AppServices(this.logger, (SettingsEditor) this.settings, this.reports, this.interactionState, this.executor, this.resourceLoader, this.actionQueue);
        this.sceneTransitions = new AppContext(this.actionQueue, this.sceneRoot, (SettingsAccessor) this.settings, this.settings, this.appPermissions);
        // Reads sceneTransitions, which itself needs the action queue and scene root, so this line
        // must follow both.
        this.networkHeaders = new JGONetworkHeaders(this.interactionState, (SettingsAccessor) this.settings, this.settings, this.propertyManager, this.uuidProvider, this.assetLoader, this.variableScope, this.mediaCache, this.platform, this.sceneTransitions, this.timeSource, this.appPermissions);
        this.networkQueue = new JGONetworkQueue(this.logger, this.http, this.storage, (SettingsAccessor) this.settings, (app.dialog.SessionState) this.settings, this.propertyManager, this.networkMonitor, this.resourceLoader, this.reports, this.variableStore, this.json, this.platform, this.sceneTransitions, this.networkHeaders);
        this.variableMonitor = new JGOVariableMonitor(this.storage, this.variableRepository, this.networkQueue, this.interactionState, (app.dialog.SessionState) this.settings, (SettingsAccessor) this.settings, this.reports, this.logger, this.sceneStack, this.networkMonitor, this.executor, this.timeSource, this.dataSerializer, this.threadPool);
        this.variableObserver = new SessionState((SettingsAccessor) this.settings, this.variableMonitor, this.variableRepository);
        // The component's extensions() factory receives an ExtensionContext bundling many of the
        // services built so far. Its result becomes runtime, which ActionFactory wraps later and
        // the lifecycle takes.
        this.runtime = appComponent.extensions(new ExtensionContext(this.logger, this.storage, this.variableRepository, this.appPermissions, this.permissionsInteractor, this.permissionHelper, this.interactionState, this.networkQueue, this.networkHeaders, this.http, this.variableObserver, this.settings, this.reports, this.propertyManager, this.executor, this.variableMonitor, this.json, this.keyValueStore, this.connectivity, this.dataSerializer, this.assetLoader, this.variableScope, this.timeSource));
        this.imageCache = appComponent.bitmapFetcher(this.messageBus, this.executor);
        this.assetCache = new SceneDependencyResolver(this.sceneManager, this.variableRepository, this.commandRouter, this.variableStore, this.dataSerializer);
        this.backgroundImageDownloader = new JGOBackgroundImageDownloader(this.logger, this.storage, this.imageCache, this.messageBus, this.variableStore, this.assetCache, this.threadPool, this.executor);
        this.sceneDownloader = new JGOSceneDownloader(this.storage, this.logger, this.networkQueue, this.networkMonitor, this.resourceLoader, this.sceneManager, this.assetCache, this.executor, this.platform);
        this.geofenceService = appComponent.scheduler;
        this.fencesTrigger = new JGOFencesTrigger(this.logger, this.reports, this.networkQueue, this.executor);
        this.geofences = new JGOGeofences(this.storage, this.fencesTrigger, this.propertyManager, this.keyValueStore, this.settings, this.reports, this.logger, this.networkHeaders, (GeoStore) this.fileStoreAccess, appComponent.deviceGeofences(), this.threadPool, this.appPermissions, this.permissionsInteractor, this.executor, this.variableRepository);
        // Kept in a local as well as the field so the startup launcher call passes it directly;
        // both names refer to the same router. The session timeout checker just below follows the
        // same pattern.
        DeepLinkRouter variableController = new DeepLinkRouter(this.logger, this.actionQueue, this.sceneStack, this.remoteConfig, this.app, this.propertyManager, this.sceneRoot, this.variableRepository, this.json, this.parser);
        this.variableController = variableController;
        SessionTimeoutChecker sessionTimeoutChecker = new SessionTimeoutChecker(this.settingsView, this.sceneStack, this.actionQueue, this.timeSource);
        this.pushHandler = sessionTimeoutChecker;
        this.fencesDownloader = new JGOFencesDownloader(this.networkQueue, this.geofences, this.reports, this.mediaCache, this.logger, this.storage, this.variableObserver, this.executor);
        this.scenePrefetchQueue = new JGOScenePrefetchQueue(this.logger, this.storage, this.sceneManager, this.sceneDownloader, this.backgroundImageDownloader, this.assetCache, this.executor, this.threadPool);
        // Receives remoteConfig and remoteSettings, which are the same settings object, plus the
        // local router and timeout checker.
        this.startupLauncher = new JGOStartupLauncher(this.logger, this.reports, this.storage, this.sceneManager, this.executor, this.actionQueue, this.networkMonitor, this.resourceLoader, this.settingsView, this.networkQueue, this.remoteConfig, this.remoteSettings, this.variableMonitor, this.sceneStack, this.fileCache, this.variableRepository, this.connectivity, this.mediaCache, this.variableScope, variableController, sessionTimeoutChecker, this.sceneRoot, this.scenePrefetchQueue);
        this.pendingTasks = new BitmapCache(this.networkQueue, this.imageCache, this.executor);
        // Reads from every persisted store built or fetched above, including fileStore and
        // fileStoreAccess, which are one object.
        this.persistentStoreLoader = new JGOPersistentStoreLoader(this.variableRepository, this.valueResolver, this.geofences, this.keyValueStore, this.localStore, this.valueStore, this.fileStore, this.fileStoreAccess);
        this.audio = new JGOAudio(this.storage, this.variableRepository, this.variableMonitor);
        this.mediaPlayer = new TimerRegistry(this.logger, this.storage, this.threadPool);
        // Takes the timer registry created on the line above as its media player, so the two lines
        // keep this order.
        this.sceneExpirationMonitor = new JGOSceneExpirationMonitor(this.logger, this.storage, this.interactionState, this.sceneRoot, this.actionQueue, this.tray, this.sceneManager, this.sceneDownloader, this.mediaPlayer, this.executor, this.threadPool);
        this.sceneController = new SceneController(this.logger, this.interactionState, this.sceneStack, this.actionQueue, this.timeSource, this.taskScheduler);
        this.interactionHandler = new InteractionHandler(this.logger, this.interactionState);
        this.reportTracker = appComponent.reportRepository(this.remoteSettings, this.reports, this.json);
        // Three consecutive parameters receive the same remoteConfig object.
        this.reportUploader = new JGOReportUploader(this.logger, this.platform, this.reports, this.networkQueue, this.storage, this.propertyManager, this.reportTracker, this.interactionState, this.remoteConfig, this.remoteConfig, this.remoteConfig, this.timeSource, this.uuidProvider, this.geofences, this.keyValueStore, this.json, this.executor, this.assetLoader, this.threadPool);
        this.eventDispatcher = new ActionFactory(this.runtime);
        // Has the longest argument list here and calls appComponent.soundPoolFactory() inline, the
        // one place in this constructor that factory is invoked. Every other argument must already
        // be assigned, including eventDispatcher, audio and pendingTasks.
        this.stateManager = new AppServices2(this.app, this.logger, this.storage, this.timeSource, this.networkQueue, this.reports, this.settings, this.valueResolver, this.sceneManager, this.variableRepository, this.messageBus, this.pendingRequests, this.interactionState, this.eventDispatcher, this.actionQueue, this.uiFactory, this.resourceLoader, this.propertyManager, this.sceneStack, this.variableMonitor, this.audio, this.geofenceService, this.fileCache, this.networkMonitor, this.dataRequests, this.pushHandler, this.variableStore, this.mediaPlayer, this.interactionHandler, this.sceneController, this.commandRouter, this.animator, this.pendingTasks, this.json, this.dataSerializer, this.assetLoader, this.threadPool, this.executor, appComponent.soundPoolFactory(), this.stateTracker, this.appPermissions);
        // The three renderers all take stateManager, so they follow it; the root renderer also
        // gets settingsView, remoteSettings and settings, which are one object.
        this.rootSceneRenderer = new JGORootSceneRenderer(this.logger, this.stateManager, this.executor, this.sceneStack, this.interactionState, this.sceneExpirationMonitor, this.variableMonitor, this.reports, this.pendingTasks, this.networkMonitor, this.tray, this.sceneRoot, this.mediaPlayer, this.sceneManager, this.backgroundImageDownloader, this.variableController, this.settingsView, this.remoteSettings, this.settings, this.propertyManager, this.uiFactory, this.scenePrefetchQueue);
        this.trayRenderer = new JGOTrayRenderer(this.logger, this.stateManager, this.sceneManager, this.interactionState, this.executor, this.reports, this.tray, this.sceneDownloader);
        this.includedSceneRenderer = new JGOIncludedSceneRenderer(this.logger, this.interactionState, this.sceneManager, this.executor, this.reports, this.backgroundImageDownloader, this.sceneExpirationMonitor, this.scenePrefetchQueue);
        // Takes the report uploader, startup launcher, persistent store loader and fences
        // downloader among others, so it comes after all of them.
        this.lifecycle = new JGOLifecycle(this.app, this.platform, this.storage, this.runtime, this.uiFactory, this.reports, this.reportUploader, this.logger, this.propertyManager, this.startupLauncher, this.interactionHandler, this.sceneController, this.interactionState, this.variableRepository, this.pendingRequests, this.valueResolver, this.persistentStoreLoader, this.remoteConfig, this.networkMonitor, this.variableController, this.sceneRoot, this.tray, this.sceneManager, this.networkQueue, this.executor, this.connectivity, this.fencesDownloader, this.uuidProvider, this.imageCache, this.timeSource);
        this.deviceInfo = appComponent.scanners();
        // appUpdater is the same-package AppServices, built from the lifecycle; the root
        // controller below takes both it and the lifecycle, which fixes these three at the end.
        this.appUpdater = new AppServices(this.networkQueue, this.reports, this.remoteConfig, this.propertyManager, this.persistentStoreLoader, this.variableMonitor, this.fencesDownloader, this.sceneDownloader, this.lifecycle, this.sceneExpirationMonitor, this.startupLauncher, this.imageCache);
        this.navigator = new RootController(this.logger, this.lifecycle, this.stateTracker, this.sceneRoot, this.tray, this.resourceLoader, this.bufferPool, this.networkMonitor, this.sceneController, this.variableController, this.appUpdater, this.threadPool, this.actionRecorder);
        // The context is built last because its arguments include the lifecycle and all three
        // renderers; the queue's deferred gets it in the next statement.
        SdkContext sdkContext = new SdkContext(this.platform, this.taskScheduler, this.uiFactory, this.logger, this.timeSource, this.assetLoader, this.variableScope, this.propertyManager, this.variableObserver, this.actionQueue, this.pendingRequests, this.variableRepository, this.eventHub, this.sceneStack, this.networkMonitor, this.resourceLoader, this.bufferPool, this.remoteSettings, this.settings, this.reports, this.fetcher, this.fileCache, this.variableMonitor, this.networkQueue, this.sceneDownloader, this.tray, this.sceneRoot, this.variableController, this.mediaPlayer, this.permissionsInteractor, this.appPermissions, this.permissionHelper, this.sceneManager, this.sceneExpirationMonitor, this.deviceInfo, this.eventDispatcher, this.executor, this.trayRenderer, this.includedSceneRenderer, this.rootSceneRenderer, this.lifecycle, this.json, this.intents, this.formSubmitter, this.parser, this.dataSerializer);
        // hand the fully wired context to the action queue
        this.actionQueue.deferred.complete(sdkContext);
    }
}
