/*
 * Builds the Android-backed services behind PlatformModule. The constructor creates the shared
 * pieces once and in dependency order: the file-backed store before the map store over it, the
 * display before the text measurer that takes it, and the stored or newly generated passphrase
 * before the MMKV factory opened with it. The getters hand back those shared fields. Most other
 * methods build a new object on each call, combining the shared fields with collaborators the
 * caller supplies. Several products share the same encrypted factory, file store, task runner and
 * logger instances.
 */
package app.runtime;

import android.app.Application;

import app.actions.ActionHandler;
import app.actions.HttpConfigurator;
import app.actions.TextResolver;
import app.box.form.Animatable;
import app.box.form.QrCodeCache;
import app.box.form.UrlBuilder;
import app.dialog.ImageCache;
import app.dialog.KeyValueStore;
import app.dialog.PersistedVariableStore;
import app.dialog.PreferenceStoreFactory;
import app.dialog.PropertyCodeStore;
import app.dialog.PropertyStore;
import app.dialog.SceneCache;
import app.dialog.SettingsAccessor;
import app.dialog.SettingsEditor;
import app.dialog.SettingsDatabaseFactory;
import fence.FenceStore;
import app.platform.AndroidDisplay;
import app.platform.CachedValueStorage;
import app.platform.CoroutineThreads;
import app.platform.FilePersistentStore;
import app.platform.IsoDateParser;
import app.platform.MmkvStorageFactory;
import app.platform.PersistedMapStore;
import app.platform.PrefsSettingsStore;
import app.platform.SystemClockSource;
import app.ui.NativeTextMeasurer;
import report.ReportStore;
import app.scene.SceneLoader;
import app.scene.StartupHost;
import com.calreren.sdk.android.JGOAndroidIntentLauncher;
import com.calreren.sdk.android.JGOAndroidNetworkConnectivity;
import com.calreren.sdk.android.JGOAndroidScanners;
import com.calreren.sdk.android.JGOAndroidSocial;
import com.calreren.sdk.android.JGOAndroidVariableDatabase;
import com.calreren.sdk.android.ui.JGOAndroidAnimationExecutor;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAndroidActivityInteractor;
import com.calreren.sdk.infra.JGOAndroidAppPermissions;
import com.calreren.sdk.infra.JGOAndroidExtensions;
import com.calreren.sdk.infra.JGOAndroidSoundPoolFactory;
import com.calreren.sdk.infra.JGOAndroidSystemSettings;
import com.calreren.sdk.infra.JGOKeyValueImageSizeDatabase;
import com.calreren.sdk.infra.JGOKeyValueSceneDatabase;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.location.fences.JGOAndroidDeviceGeofences;
import com.calreren.sdk.network.JGOAndroidBitmapFetcher;
import com.calreren.sdk.network.JGOAndroidEagerFileCache;
import com.calreren.sdk.network.JGOAndroidHttpClientProvider;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOAndroidReportRepository;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;

import java.security.SecureRandom;

import com.calreren.sdk.persistent.JGOValueModelDatabaseKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppComponent implements PlatformModule {
    public final JGOAndroidNetworkConnectivity networkConnectivity;
    public final NativeTextMeasurer scheduler;
    /**
     * Device info whose connectivity field is filled in by the constructor, only after
     * networkConnectivity has been created.
     */
    public final AndroidDeviceInfo preferences;
    @NotNull
    public final PrefsSettingsStore preferenceStore;
    /**
     * File-backed store shared by cacheStore and by the objects that variableRepository and
     * variableDatabase build.
     */
    @NotNull
    public final FilePersistentStore variableStore;
    @NotNull
    public final Application application;
    @Nullable
    public final HttpConfigurator config;
    @NotNull
    public final JGOLogger logger;
    @NotNull
    public final JGOAndroidActivityInteractor activityInteractor;
    /**
     * A single clock source instance shared by LocaleFormatter and the sound pool factory.
     */
    @NotNull
    public final SystemClockSource soundRegistry;
    @NotNull
    public final PersistedMapStore cacheStore;
    @NotNull
    public final JGOAndroidAppPermissions permissions;
    /**
     * Encrypted key-value factory opened with the stored passphrase; it backs the globals, image
     * sizes, scenes and both variable stores.
     */
    @NotNull
    public final MmkvStorageFactory encryptedDatabase;
    /**
     * Shared thread helper handed to the animation executor, the scanners and both variable
     * stores.
     */
    @NotNull
    public final CoroutineThreads taskRunner;
    @NotNull
    public final AndroidDisplay fileStore;

    /**
     * Construction has side effects: on first run it writes a passphrase to preferences, and every
     * time it deletes two named databases.
     */
    public AppComponent(@NotNull Application appContext, @NotNull JGOAndroidActivityInteractor activityInteractor, @Nullable HttpConfigurator config, @NotNull JGOLogger logger) {
        this.application = appContext;
        this.activityInteractor = activityInteractor;
        this.config = config;
        this.logger = logger;
        this.preferences = new AndroidDeviceInfo(appContext);
        this.variableStore = new FilePersistentStore(appContext, logger);
        // Wraps variableStore, which is why that store is created on the line above.
        this.cacheStore = new PersistedMapStore(this.variableStore, logger);
        this.fileStore = new AndroidDisplay(appContext, activityInteractor);
        this.permissions = new JGOAndroidAppPermissions(appContext, activityInteractor);
        // Takes fileStore, so the display must already exist at this point.
        this.scheduler = new NativeTextMeasurer(activityInteractor, this.fileStore);
        this.preferenceStore = new PrefsSettingsStore(appContext);
        this.soundRegistry = new SystemClockSource();
        this.networkConnectivity = new JGOAndroidNetworkConnectivity(appContext);
        // Links the connectivity monitor into the device info once both objects exist.
        this.preferences.connectivity = this.networkConnectivity;
        this.taskRunner = new CoroutineThreads();
        String passphrase;
        // The passphrase is read, and on first run written, under the store's monitor, so code
        // locking the same store never sees a half-finished first run.
        synchronized (this.preferenceStore) {
            passphrase = this.preferenceStore.preferences.getString("encryptionPassphrase", null);
            if (passphrase == null) {
                // first run: generate a random passphrase and store it
                StringBuilder builder = new StringBuilder();
                SecureRandom random = new SecureRandom();
                // The bound is inclusive, so this appends 257 characters, each drawn uniformly
                // from PrefsSettingsStore.alphabet by SecureRandom.
                for (int i = 0; i <= 256; i++) {
                    char[] chars = PrefsSettingsStore.alphabet;
                    builder.append(chars[random.nextInt(chars.length)]);
                }
                passphrase = builder.toString();
                // commit writes synchronously, so the new passphrase is stored before the
                // encrypted factory below is opened with it; later constructions read this same
                // value instead of generating a new one.
                this.preferenceStore.preferences.edit().putString("encryptionPassphrase", passphrase).commit();
            }
        }
        // Opened only after the passphrase is settled, whether it was read back or freshly
        // generated.
        this.encryptedDatabase = new MmkvStorageFactory(appContext, passphrase);
        // Runs on every construction; Android's deleteDatabase returns false without error when
        // the named database does not exist.
        this.application.deleteDatabase("calreren.db");
        this.application.deleteDatabase("secure-calreren.db");
    }

    /** The display, which also hands out the Android resources the views need. */
    @NotNull
    public AndroidDisplay getResourceStore() {
        return this.fileStore;
    }

    /** The text measurer; the main activity attaches it once its display metrics are known. */
    @NotNull
    public NativeTextMeasurer getSettingsStore() {
        return this.scheduler;
    }

    /** Starts activities and follows the main activity for the preview mode. */
    @NotNull
    public JGOAndroidActivityInteractor getActivityNavigator() {
        return this.activityInteractor;
    }

    @NotNull
    public Animatable animationExecutor() {
        // Each call wraps the shared task runner in a new executor.
        return new JGOAndroidAnimationExecutor(this.taskRunner);
    }

    @NotNull
    public SceneLoader bitmapFetcher(@NotNull QrCodeCache imageSizeRepository, @NotNull JGOExecutor executor) {
        // Uses the application context together with the caller's image size cache and executor.
        return new JGOAndroidBitmapFetcher(this.application, imageSizeRepository, executor);
    }

    @NotNull
    public JGOEagerFileCache eagerFileCache(@NotNull JGOHttp httpClient, @NotNull JGOExecutor executor) {
        // Combines the caller's HTTP client and executor with the application context and the
        // shared logger.
        return new JGOAndroidEagerFileCache(httpClient, this.application, executor, this.logger);
    }

    @NotNull
    public AppCycleProvider extensions(@NotNull ExtensionContext extensionContext) {
        // The caller's context is wrapped together with the activity interactor and application
        // before the extensions object is built around it.
        return new JGOAndroidExtensions(new AndroidExtensionContext(extensionContext, this.activityInteractor, this.application));
    }

    @NotNull
    public FenceStore deviceGeofences() {
        // Geofences receive the shared permissions object created in the constructor.
        return new JGOAndroidDeviceGeofences(this.application, this.permissions);
    }

    @NotNull
    public KeyValueStore<JGOValueModel> globalVariables() {
        // Values live under the "globals" name inside the encrypted factory, alongside the data of
        // the other encrypted stores.
        return JGOValueModelDatabaseKt.getValueModelDatabase(this.encryptedDatabase, "globals");
    }

    @NotNull
    public StartupHost httpClientProvider() {
        // config may be null and is passed through unchanged.
        return new JGOAndroidHttpClientProvider(this.application, this.config);
    }

    @NotNull
    public ImageCache imageSizeDatabase() {
        return new JGOKeyValueImageSizeDatabase(this.encryptedDatabase);
    }

    @NotNull
    public ActionHandler intentLauncher(@NotNull JGOPropertyManager propertyManager) {
        return new JGOAndroidIntentLauncher(this.activityInteractor, this.application, propertyManager);
    }

    @NotNull
    public LocalizationProvider mediaSource(@NotNull JGOVariableRepository variableRepository, @NotNull PropertyCodeStore globalSettings) {
        return new LocaleFormatter(this.application, this.soundRegistry);
    }

    @NotNull
    public ReportStore reportRepository(@NotNull SettingsAccessor settings, @NotNull JGOReports report, @NotNull JGOJsonSerialization json) {
        // Reports are handled through the application context with the caller's settings, report
        // object and JSON serializer, plus the shared logger.
        return new JGOAndroidReportRepository(this.application, settings, report, json, this.logger);
    }

    @NotNull
    public TextResolver scanners() {
        return new JGOAndroidScanners(this.activityInteractor, this.taskRunner);
    }

    @NotNull
    public SceneCache sceneDatabase() {
        // Scenes and image sizes are both kept in the same encrypted factory.
        return new JGOKeyValueSceneDatabase(this.encryptedDatabase);
    }

    @NotNull
    public PreferenceStoreFactory settingsStore() {
        // Built from the application and logger only, without the encrypted factory.
        return new SettingsDatabaseFactory(this.application, this.logger);
    }

    @NotNull
    public ShareHandler social(@NotNull JGOReports report, @NotNull SettingsEditor settings, @NotNull UrlBuilder urlFactory, @NotNull JGOHttp httpClient) {
        // Joins the shared logger, application and activity interactor with the caller's reports,
        // settings editor, URL builder and HTTP client.
        return new JGOAndroidSocial(this.logger, this.application, this.activityInteractor, report, settings, urlFactory, httpClient);
    }

    @NotNull
    public AudioPlayerProvider soundPoolFactory() {
        return new JGOAndroidSoundPoolFactory(this.soundRegistry, this.logger);
    }

    @NotNull
    public PermissionRequester systemSettings(@NotNull JGOVariableRepository variableRepository, @NotNull AppCycleObservable lifecycleEvents) {
        // Combines the activity interactor and application with the caller's variable repository
        // and lifecycle events.
        return new JGOAndroidSystemSettings(this.application, this.activityInteractor, variableRepository, lifecycleEvents, this.logger);
    }

    @NotNull
    public LocalizedStringProvider storage() {
        return new IsoDateParser(this.application);
    }

    @NotNull
    public PropertyStore variableRepository() {
        // Takes the same four shared dependencies as variableDatabase, so both are built over one
        // encrypted factory and one file store.
        return new CachedValueStorage(this.encryptedDatabase, this.variableStore, this.logger, this.taskRunner);
    }

    @NotNull
    public PersistedVariableStore variableDatabase() {
        return new JGOAndroidVariableDatabase(this.encryptedDatabase, this.variableStore, this.logger, this.taskRunner);
    }
}
