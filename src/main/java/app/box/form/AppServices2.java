/*
 * Bundles the runtime's shared services into one immutable holder: a logger, repositories, queues,
 * scene and UI controllers, media, parsing and layout helpers all come from a single object
 * instead of being passed one by one. The constructor takes every service and rejects any null one
 * through Kotlin's parameter checks before it stores anything. It then copies the arguments it
 * keeps into public final fields. Beyond construction, the only behavior is three getters that
 * return already stored instances under other names. One scroll-position instance can be reached
 * through two fields.
 */
package app.box.form;

import com.calreren.sdk.box.JGOAnimator;
import com.calreren.sdk.box.JGOAudio;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOActionQueue;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;

import app.action.ActionFactory;
import app.data.convert.BitmapCache;
import app.data.convert.TimeProvider;
import app.data.convert.TypeConverter;
import app.dialog.AppSettings;
import app.dialog.SceneTemplateCache;
import property.PropertySwitchState;
import app.runtime.AppCycleObservable;
import app.runtime.AudioPlayerProvider;
import app.runtime.DataRequestBuilder;
import app.runtime.InteractionHandler;
import app.runtime.InteractionState;
import app.runtime.LocalizationProvider;
import app.runtime.MediaPlaybackControl;
import app.runtime.SceneController;
import app.runtime.SceneStack;
import app.runtime.SessionTimeoutChecker;
import app.runtime.TimeSource;
import app.scene.lookup.ExpressionEvaluator;
import runtime.TimerRegistry;
import app.ui.TextMeasurer;
import app.ui2.DialogManager;
import app.ui2.OverlayController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no logic beyond construction, so the fields are its whole contract. The class and every
 * field are final, so a given instance always yields the same services.
 */
public final class AppServices2 {
   public final PropertySwitchState app;
   public final JGOLogger logger;
   public final AppCycleObservable lifecycleEvents;
   public final TimeSource timeSource;
   public final JGOReports report;
   public final AppSettings deviceSettings;
   /**
    * Filled from the same constructor argument as scrollPositionCache, so both fields are one
    * object and state kept in one is visible through the other.
    */
   public final ScrollPositionCache scrollPositionRepository;
   /** The scroll-position repository under the name the pull and swipe handlers use. */
   public final ScrollPositionCache scrollPositionCache;
   public final SceneTemplateCache sceneRepository;
   public final JGOVariableRepository variableRepository;
   public final QrCodeCache imageSizeRepository;
   public final FormManager formRepository;
   public final InteractionState interactionState;
   public final ActionFactory actionParser;
   public final JGOActionQueue actionQueue;
   public final MediaPlaybackControl display;
   public final DialogManager dialogs;
   public final SceneStack sceneStack;
   public final JGOVariableMonitor variableMonitor;
   public final JGOAudio audio;
   public final TextMeasurer textMeasurement;
   public final JGOEagerFileCache eagerFileCache;
   public final OverlayController loading;
   public final DataRequestBuilder dataRequests;
   public final SessionTimeoutChecker homeSceneTimeout;
   public final UrlBuilder urlFactory;
   public final TimerRegistry sceneTimers;
   public final InteractionHandler shakeMonitor;
   public final SceneController backButtonMonitor;
   public final ExpressionEvaluator expressionParser;
   public final JGOAnimator animator;
   public final BitmapCache bitmapCache;
   public final JGOJsonSerialization json;
   public final TypeConverter typeConverter;
   public final LocalizationProvider localization;
   public final TimeProvider threads;
   public final JGOExecutor executor;
   public final AudioPlayerProvider soundPoolFactory;
   public final ScreenLayoutSpec rootLayoutSpec;
   public final JGOAppPermissions appPermissions;

   // networkQueue and propertyManager are only null-checked, not kept
   public AppServices2(PropertySwitchState app, JGOLogger logger, AppCycleObservable lifecycleEvents, TimeSource timeSource, JGONetworkQueue networkQueue, JGOReports report, AppSettings deviceSettings, ScrollPositionCache scrollPositionRepository, SceneTemplateCache sceneRepository, JGOVariableRepository variableRepository, QrCodeCache imageSizeRepository, FormManager formRepository, InteractionState interactionState, ActionFactory actionParser, JGOActionQueue actionQueue, MediaPlaybackControl display, DialogManager dialogs, JGOPropertyManager propertyManager, SceneStack sceneStack, JGOVariableMonitor variableMonitor, JGOAudio audio, TextMeasurer textMeasurement, JGOEagerFileCache eagerFileCache, OverlayController loading, DataRequestBuilder dataRequests, SessionTimeoutChecker homeSceneTimeout, UrlBuilder urlFactory, TimerRegistry sceneTimers, InteractionHandler shakeMonitor, SceneController backButtonMonitor, ExpressionEvaluator expressionParser, JGOAnimator animator, BitmapCache bitmapCache, JGOJsonSerialization json, TypeConverter typeConverter, LocalizationProvider localization, TimeProvider threads, JGOExecutor executor, AudioPlayerProvider soundPoolFactory, ScreenLayoutSpec rootLayoutSpec, JGOAppPermissions appPermissions) {
      // All checks run before the first field is assigned, so a null argument makes the
      // constructor throw without ever producing a partly filled instance. The checks follow
      // parameter order, so when several arguments are null the error names the earliest one: a
      // null logger and a null audio report logger.
      Intrinsics.checkNotNullParameter(app, "app");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
      Intrinsics.checkNotNullParameter(timeSource, "timeSource");
      Intrinsics.checkNotNullParameter(networkQueue, "networkQueue");
      Intrinsics.checkNotNullParameter(report, "report");
      Intrinsics.checkNotNullParameter(deviceSettings, "deviceSettings");
      Intrinsics.checkNotNullParameter(scrollPositionRepository, "scrollPositionRepository");
      Intrinsics.checkNotNullParameter(sceneRepository, "sceneRepository");
      Intrinsics.checkNotNullParameter(variableRepository, "variableRepository");
      Intrinsics.checkNotNullParameter(imageSizeRepository, "imageSizeRepository");
      Intrinsics.checkNotNullParameter(formRepository, "formRepository");
      Intrinsics.checkNotNullParameter(interactionState, "interactionState");
      Intrinsics.checkNotNullParameter(actionParser, "actionParser");
      Intrinsics.checkNotNullParameter(actionQueue, "actionQueue");
      Intrinsics.checkNotNullParameter(display, "display");
      Intrinsics.checkNotNullParameter(dialogs, "dialogs");
      Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
      Intrinsics.checkNotNullParameter(sceneStack, "sceneStack");
      Intrinsics.checkNotNullParameter(variableMonitor, "variableMonitor");
      Intrinsics.checkNotNullParameter(audio, "audio");
      Intrinsics.checkNotNullParameter(textMeasurement, "textMeasurement");
      Intrinsics.checkNotNullParameter(eagerFileCache, "eagerFileCache");
      Intrinsics.checkNotNullParameter(loading, "loading");
      Intrinsics.checkNotNullParameter(dataRequests, "dataRequests");
      Intrinsics.checkNotNullParameter(homeSceneTimeout, "homeSceneTimeout");
      Intrinsics.checkNotNullParameter(urlFactory, "urlFactory");
      Intrinsics.checkNotNullParameter(sceneTimers, "sceneTimers");
      Intrinsics.checkNotNullParameter(shakeMonitor, "shakeMonitor");
      Intrinsics.checkNotNullParameter(backButtonMonitor, "backButtonMonitor");
      Intrinsics.checkNotNullParameter(expressionParser, "expressionParser");
      Intrinsics.checkNotNullParameter(animator, "animator");
      Intrinsics.checkNotNullParameter(bitmapCache, "bitmapCache");
      Intrinsics.checkNotNullParameter(json, "json");
      Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
      Intrinsics.checkNotNullParameter(localization, "localization");
      Intrinsics.checkNotNullParameter(threads, "threads");
      Intrinsics.checkNotNullParameter(executor, "executor");
      Intrinsics.checkNotNullParameter(soundPoolFactory, "soundPoolFactory");
      Intrinsics.checkNotNullParameter(rootLayoutSpec, "rootLayoutSpec");
      Intrinsics.checkNotNullParameter(appPermissions, "appPermissions");
      // Each kept argument is stored as the reference passed in, with no wrapping, so this holder
      // shares the instances with any other code that holds them. No assignment reads another
      // field, so their order carries no dependency.
      this.app = app;
      this.logger = logger;
      this.lifecycleEvents = lifecycleEvents;
      this.timeSource = timeSource;
      this.report = report;
      this.deviceSettings = deviceSettings;
      this.scrollPositionRepository = scrollPositionRepository;
      // Taken from scrollPositionRepository rather than from an argument of its own, which is what
      // keeps the two fields aliased.
      this.scrollPositionCache = scrollPositionRepository;
      this.sceneRepository = sceneRepository;
      this.variableRepository = variableRepository;
      this.imageSizeRepository = imageSizeRepository;
      this.formRepository = formRepository;
      this.interactionState = interactionState;
      this.actionParser = actionParser;
      this.actionQueue = actionQueue;
      this.display = display;
      this.dialogs = dialogs;
      this.sceneStack = sceneStack;
      this.variableMonitor = variableMonitor;
      this.audio = audio;
      this.textMeasurement = textMeasurement;
      this.eagerFileCache = eagerFileCache;
      this.loading = loading;
      this.dataRequests = dataRequests;
      this.homeSceneTimeout = homeSceneTimeout;
      this.urlFactory = urlFactory;
      this.sceneTimers = sceneTimers;
      this.shakeMonitor = shakeMonitor;
      this.backButtonMonitor = backButtonMonitor;
      this.expressionParser = expressionParser;
      this.animator = animator;
      this.bitmapCache = bitmapCache;
      this.json = json;
      this.typeConverter = typeConverter;
      this.localization = localization;
      this.threads = threads;
      this.executor = executor;
      this.soundPoolFactory = soundPoolFactory;
      this.rootLayoutSpec = rootLayoutSpec;
      this.appPermissions = appPermissions;
   }

   /** The JSON serialization, under the name the web view uses. */
   public final JGOJsonSerialization getJsonSerialization() {
      // Returns the stored field itself, so reading json directly and calling this getter give the
      // same instance.
      return json;
   }

   /** The loading overlay, under the name the web view uses. */
   public final OverlayController getLoadingIndicator() {
      // Same object as the public loading field; the getter adds no checks or state.
      return loading;
   }

   /** The report queue under the name the scene bindings use. */
   public final JGOReports getReports() {
      // Like the other getters, this can never return null, because the constructor already
      // rejected a null report.
      return report;
   }
}
