/*
 * Main SDK activity that forwards each Android callback to a MainActivityDelegate, taken from a
 * component built on the SDK's shared delegate. Most callbacks log through the delegate's logger
 * and then drive the root controller's JGOLifecycle. They set flags on its interaction state, emit
 * lifecycle events and start or pause SDK work. Launch URIs go to the root controller, and a saved
 * "extras_cleared_out" flag stops the start intent's URI from being handled again after
 * recreation. Activity results are split among the Facebook callback manager, the scan helper and
 * the activity interactor, and back presses become queued actions.
 */
package com.calreren.sdk.android.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.usb.UsbAccessory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.action.NavigateBackAction;
import app.action.ScanProcessor;
import app.box.form.HardwareButtonBox;
import app.dialog.SceneTemplateCache;
import app.data.convert.SceneLock;
import app.runtime.AllViewsStoppedObserver;
import app.runtime.SceneController;
import app.runtime.SdkDelegate;
import app.runtime.Uri2;
import app.runtime.ViewDestroyedNotifier;
import app.runtime.ViewPausedNotifier;
import app.runtime.ViewResumedNotifier;
import app.runtime.ViewStartedNotifier;
import app.runtime.ViewStoppedObserver;
import app.ui.ActivityPermissionResult;
import app.ui.ActivityResult;
import app.ui.EmptyMarker;
import app.ui2.OverlayController;
import app.ui2.RootController;

import com.facebook.CallbackManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calreren.sdk.R;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.android.JGOAndroidIntentLauncher;
import com.calreren.sdk.android.JGOUsbAccessoryHandler;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.infra.JGOActionQueue;
import com.calreren.sdk.infra.JGOAndroidActivityInteractor;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.ViewDestroyedLogMessage;
import com.calreren.sdk.infra.ViewPausedLogMessage;
import com.calreren.sdk.infra.ViewResumedLogMessage;
import com.calreren.sdk.infra.ViewStartedLogMessage;
import com.calreren.sdk.infra.ViewStoppedLogMessage;
import com.calreren.sdk.infra.PauseLogMessage;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReportUploader;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class JGOMainActivity extends AppCompatActivity {

    public static final JGOMainActivity.JGOMainActivityCompanion Companion = new JGOMainActivity.JGOMainActivityCompanion(null);

    /**
     * onActivityResult compares the request code with the literal 368, not with this constant, so
     * both must change together.
     */
    public static final int REQUEST_CODE_SCAN = 368;
    /**
     * onActivityResult reads the literal key "scan_result", which must match this value.
     */
    public static final String EXTRA_SCAN_RESULT = "scan_result";

    public MainActivityDelegate delegate;

    /**
     * Throws until a delegate is set. onCreate sets it first, so every other callback here relies
     * on onCreate having run.
     */
    public final MainActivityDelegate getMainActivityDelegate() {
        MainActivityDelegate d = delegate;
        if (d != null) {
            return d;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("delegate");
            throw null;
        }
    }

    public final void setDelegate(MainActivityDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "<set-?>");
        this.delegate = delegate;
    }

    public final CallbackManager getFbCallbackManager() {
        return getMainActivityDelegate().facebook.callbackManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme);
        // The delegate comes from the activity's component, built on the SDK's one delegate.
        if (delegate == null) {
            // A delegate supplied through setDelegate before onCreate is kept. Otherwise one is
            // built from the shared SDK delegate and its navigator.
            setDelegate(new JGOMainActivityComponent(SdkDelegate.Companion.getInstance(), SdkDelegate.Companion.getComponents().navigator, this).getDelegate());
        }
        MainActivityDelegate d = getMainActivityDelegate();
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, OnCreateLog.INSTANCE);
        // The content view is the root view of the delegate's layout.
        d.activity.setContentView(d.layout.getRootView());
        // After recreation, a saved true flag marks the delegate as initialized. For example, a
        // deep link is handled once on first launch, and after a rotation the flag skips it.
        if (savedInstanceState != null && savedInstanceState.getBoolean("extras_cleared_out", false)) {
            d.initialized = true;
        }

        // On first creation handleLaunchUri is always called, with null when there is no intent or
        // the intent has no data URI.
        if (!d.initialized) {
            Uri2 launchUri = null;
            Intent intent = d.activity.getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    launchUri = new Uri2(uri.getScheme(), uri.getHost(), new JGOAndroidIntentLauncher.SafeQueryParser(uri));
                }
            }
            d.appViewModel.handleLaunchUri(launchUri);
            d.initialized = true;
        }

        // The workarounds helper and the activity must both be present
        EmptyMarker workarounds = d.workarounds;
        // Throws NullPointerException when the delegate has no workarounds helper.
        Objects.requireNonNull(workarounds);
        Intrinsics.checkNotNullParameter(d.activity, "activity");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        MainActivityDelegate d = getMainActivityDelegate();
        Intrinsics.checkNotNullParameter(intent, "intent");
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, new OnNewIntentLog(intent));
        // Marks the new intent as handled so a later save keeps its URI from being replayed after
        // recreation.
        d.initialized = true;
        intent.getData();
        // Replacing the stored intent makes later getIntent calls return this newest intent.
        d.activity.setIntent(intent);
        RootController appVM = d.appViewModel;
        Uri uri = intent.getData();
        // Unlike onCreate, this is not gated by initialized. Every new intent's URI is handled,
        // and null is passed when the intent has no data.
        appVM.handleLaunchUri(uri != null
                ? new Uri2(uri.getScheme(), uri.getHost(), new JGOAndroidIntentLauncher.SafeQueryParser(uri)) : null);
        // Only these two actions reopen an accessory, taken from the "accessory" extra. Nothing
        // happens when the delegate has no USB accessory handler.
        if (Intrinsics.areEqual("android.hardware.usb.action.USB_ACCESSORY_ATTACHED", intent.getAction()) ||
                Intrinsics.areEqual("com.calreren.cm2.action.USB_PERMISSION", intent.getAction())) {
            //Reopen UsbAccessory from intent
            JGOUsbAccessoryHandler jgoUsbAccessoryHandler = d.usbAccessoryHandler;
            if (jgoUsbAccessoryHandler != null) {
                UsbAccessory usbAccessory = intent.getParcelableExtra("accessory");
                jgoUsbAccessoryHandler.openAccessory(usbAccessory, "onNewIntent()");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        MainActivityDelegate d = getMainActivityDelegate();
        Intrinsics.checkNotNullParameter(outState, "outState");
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, OnSaveInstanceStateLog.INSTANCE);
        // Saves the initialized flag so that onCreate after recreation skips launch URI handling.
        outState.putBoolean("extras_cleared_out", d.initialized);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainActivityDelegate d = getMainActivityDelegate();
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, new OnActivityResultLog(requestCode, resultCode, data));
        // The Facebook callback manager sees every result before any other handler.
        d.facebook.callbackManager.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns non-null only for the scanner library's own request code.
        // Every other result falls through to the checks below.
        IntentResult zxingResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (zxingResult != null) {
            d.scanHelper.emit(zxingResult.getContents());
        } else if (requestCode != 368) {
            JGOAndroidActivityInteractor interactor = d.activityInteractor;
            ActivityResult result = new ActivityResult(requestCode, resultCode, data);
            String message = "onActivityResult(" + result + ")";
            interactor.activityResults.publish(result);
        } else if (resultCode == -1) {
            d.scanHelper.emit(data != null ? data.getStringExtra("scan_result") : null);
        } else {
            // A cancelled or failed 368 request still emits, with null, so whoever waits on the
            // scan helper gets an answer.
            d.scanHelper.emit(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivityDelegate d = getMainActivityDelegate();
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, OnPauseLog.INSTANCE);
        RootController appVM = d.appViewModel;
        JGOLifecycle lifecycle = appVM.lifecycle;
        lifecycle.logger.debug("JGOLifecycle", null, ViewPausedLogMessage.INSTANCE);
        // isDragging is reset here and set again in onResume, and settings are flushed before the
        // pause event goes out.
        lifecycle.interactionState.isDragging = false;
        lifecycle.settings.flush();
        lifecycle.lifecycleEvents.events.emit(new ViewPausedNotifier());
        OverlayController loading = lifecycle.loading;
        SceneLock lock = loading.lock;
        // Both loaders are cleared while the loader's lock is held, and finally releases it even
        // if clearPrimaryLoader throws.
        lock.lock();

        try {
            loading.secondaryLoader = null;
            loading.clearPrimaryLoader();
        } finally {
            lock.unlock();
        }

        // When appActive is set, only the report listener is detached and pending reports are
        // uploaded. Otherwise settings and the persistent store loader are paused, all views are
        // reported stopped and touching is cleared.
        if (lifecycle.appActive) {
            JGOReportUploader uploader = lifecycle.reportUploader;
            uploader.reports.setListener(null);
            uploader.upload();
        } else {
            lifecycle.logger.debug("JGOLifecycle", null, PauseLogMessage.INSTANCE);
            lifecycle.reports.report(JGOReportEventType.DEBUG_GENERIC_INFO, "pauseCalreren");
            lifecycle.settings.pause();
            lifecycle.persistentStoreLoader.stop();
            lifecycle.lifecycleEvents.events.emit(new AllViewsStoppedObserver());
            lifecycle.interactionState.isTouching = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivityDelegate d = getMainActivityDelegate();
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, OnStartLog.INSTANCE);
        RootController appVM = d.appViewModel;
        JGOLifecycle lifecycle = appVM.lifecycle;
        // isInteracting is set on start and cleared in onStop.
        lifecycle.interactionState.isInteracting = true;
        lifecycle.logger.debug("JGOLifecycle", null, ViewStartedLogMessage.INSTANCE);
        lifecycle.lifecycleEvents.events.emit(new ViewStartedNotifier());
        // onStart clears appActive, which onPause reads. When it was set, only report handling
        // resumes. Otherwise the root scene is started if needed and fence fetching begins if
        // needed.
        if (lifecycle.appActive) {
            lifecycle.appActive = false;
            lifecycle.reportUploader.onContentResumed();
        } else {
            lifecycle.startupLauncher.startupAndLaunchRootSceneIfNeeded();
            lifecycle.fencesDownloader.startFetchingFencesIfNeeded();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MainActivityDelegate d = getMainActivityDelegate();
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, OnStopLog.INSTANCE);
        RootController appVM = d.appViewModel;
        JGOLifecycle lifecycle = appVM.lifecycle;
        lifecycle.interactionState.isInteracting = false;
        lifecycle.logger.debug("JGOLifecycle", null, ViewStoppedLogMessage.INSTANCE);
        lifecycle.lifecycleEvents.events.emit(new ViewStoppedObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivityDelegate d = getMainActivityDelegate();
        // A preview app starts preview mode instead, which skips the permission check and the
        // lifecycle resume below.
        if (d.previewMode.properties.getActiveProperty().isPreviewApp()) {
            d.previewMode.start();
        } else {
            d.permissions.check();
            RootController appVM = d.appViewModel;
            JGOLifecycle lifecycle = appVM.lifecycle;
            lifecycle.logger.debug("JGOLifecycle", null, ViewResumedLogMessage.INSTANCE);
            lifecycle.interactionState.isDragging = true;
            lifecycle.lifecycleEvents.events.emit(new ViewResumedNotifier());
            // Runs after the resumed event is emitted, so observers see the resume before SDK work
            // starts.
            lifecycle.startCalreren();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        MainActivityDelegate d = getMainActivityDelegate();
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        JGOAndroidActivityInteractor interactor = d.activityInteractor;
        // Every permission result is published whatever its request code, and listeners on
        // permissionResults must filter it themselves.
        interactor.permissionResults.publish(new ActivityPermissionResult(requestCode, permissions, grantResults));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        MainActivityDelegate d = getMainActivityDelegate();
        // Metrics are updated before the window and orientation are set up, and text is refreshed
        // against the activity afterwards.
        d.updateDisplayMetrics();
        d.setupWindow();
        d.applyOrientation();
        d.textUtils.refresh(d.activity);
        RootController appVM = d.appViewModel;
        JGOLifecycle lifecycle = appVM.lifecycle;
        // Nothing is reloaded when there is no current scene.
        JGOScene scene = lifecycle.sceneRoot.currentScene;
        if (scene != null) {
            JGOSceneTemplate template = scene.template;
            // The current scene's template is loaded again under its id, so a scene without a
            // template is skipped.
            if (template != null) {
                SceneTemplateCache repo = lifecycle.sceneRepository;
                repo.loadTemplate(template.sceneId);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivityDelegate d = getMainActivityDelegate();
        JGOLogger logger = d.logger;
        String tag = MainActivityDelegate.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        logger.debug(tag, null, OnDestroyLog.INSTANCE);
        RootController appVM = d.appViewModel;
        // Subscriptions are disposed before the destroyed event is emitted and the scene root is
        // destroyed.
        appVM.subscriptionManager.dispose();
        JGOLifecycle lifecycle = appVM.lifecycle;
        lifecycle.logger.debug("JGOLifecycle", null, ViewDestroyedLogMessage.INSTANCE);
        lifecycle.interactionState.hasFocus = false;
        lifecycle.lifecycleEvents.events.emit(new ViewDestroyedNotifier());
        lifecycle.sceneRoot.destroy();
    }

    @Override
    public void onBackPressed() {
        MainActivityDelegate d = getMainActivityDelegate();
        // super.onBackPressed is never called, so the activity does not finish by itself here.
        SceneController sceneController = d.appViewModel.backButtonMonitor;
        HardwareButtonBox bb = sceneController.hardwareButton;
        // When the scene shows a hardware-button box, its shakeAction goes on that scene's own
        // action queue, and a null action does nothing.
        if (bb != null) {
            JGOActionQueue queue = bb.params.scene.context.actionQueue;
            ScanProcessor scanTask = bb.shakeAction;
            if (scanTask != null) {
                queue.enqueueAction(scanTask);
            }
        } else {
            // With two or more scenes on the stack, a back navigation caused by a button press is
            // queued, for example going from two scenes to one. With one scene or fewer, false is
            // emitted to the task manager.
            if (sceneController.sceneStack.getStackSize() > 1) sceneController.actionQueue.enqueueAction(new NavigateBackAction(null, JGOCauseType.CT_BUTTON_PRESS));
            else sceneController.taskManager.emit(false);
        }

    }

    public static final class JGOMainActivityCompanion {

        public JGOMainActivityCompanion(DefaultConstructorMarker marker) {}
    }
}
