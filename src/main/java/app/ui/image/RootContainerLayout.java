/*
 * Assembles the top-level view tree and reports whether the soft keyboard is showing. The
 * constructor adds the tray layout to fill this frame, then stacks the root scene, splash and
 * loading overlay inside the tray's content view in that order. It also keeps the activity, audio,
 * file cache, logger and controller; the media listener reads audio from here. onApplyWindowInsets
 * updates the controller's keyboard flag, then passes the insets on with the top inset removed.
 */
package app.ui.image;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.calreren.sdk.android.ui.view.JGORootSceneLayout;
import com.calreren.sdk.box.JGOAudio;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.JGOEagerFileCache;

import app.ui2.RootController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RootContainerLayout extends FrameLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Activity activity;
    public final JGOAudio audio;
    public final JGOEagerFileCache eagerFileCache;
    public final JGOLogger logger;
    public final RootController viewModel;
    public final JGORootSceneLayout rootSceneLayout;

    @NotNull
    public final JGORootSceneLayout getRootSceneLayout() {
        return this.rootSceneLayout;
    }

    @Override
    @TargetApi(20)
    @NotNull
    public WindowInsets onApplyWindowInsets(@NotNull WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        RootController rootController = this.viewModel;
        // The inset is in pixels; dividing by density converts it to dp. For example, 600px at
        // density 3 is 200dp and counts as shown, while a 48dp inset does not.
        float bottomInset = windowInsets.getSystemWindowInsetBottom();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // A bottom inset above 100dp is treated as the soft keyboard being shown.
        boolean keyboardShown = bottomInset / resources.getDisplayMetrics().density > 100;
        rootController.rootLayout.keyboardVisible.update(keyboardShown, true);
        // Zeroes the top inset so it adds no top padding; left, right and bottom are passed on
        // unchanged.
        WindowInsets onApplyWindowInsets = super.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom()));
        Intrinsics.checkNotNullExpressionValue(onApplyWindowInsets, "super.onApplyWindowInset…stemWindowInsetBottom()))");
        return onApplyWindowInsets;
    }

    public RootContainerLayout(@NotNull Activity activity, @NotNull LoadingIndicatorLayout loadingIndicatorLayout, @NotNull LoadingIndicatorLayout2 splashLayout, @NotNull JGORootSceneLayout rootSceneLayout, @NotNull SceneDrawerLayout trayLayout, @NotNull JGOEagerFileCache eagerFileCache, @NotNull JGOLogger logger, @NotNull RootController appViewModel, @NotNull JGOAudio audio) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(loadingIndicatorLayout, "loadingIndicatorLayout");
        Intrinsics.checkNotNullParameter(splashLayout, "splashLayout");
        Intrinsics.checkNotNullParameter(rootSceneLayout, "rootSceneLayout");
        Intrinsics.checkNotNullParameter(trayLayout, "trayLayout");
        Intrinsics.checkNotNullParameter(eagerFileCache, "eagerFileCache");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(appViewModel, "appViewModel");
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.activity = activity;
        this.rootSceneLayout = rootSceneLayout;
        this.eagerFileCache = eagerFileCache;
        this.logger = logger;
        this.viewModel = appViewModel;
        this.audio = audio;
        // With this set, the base onApplyWindowInsets applies the insets it is given as padding.
        setFitsSystemWindows(true);
        // -1 is MATCH_PARENT for both width and height.
        addView(trayLayout, -1, -1);
        ViewGroup contentView = trayLayout.getContentView();
        contentView.addView(rootSceneLayout, new FrameLayout.LayoutParams(-1, -1));
        contentView.addView(splashLayout, new FrameLayout.LayoutParams(-1, -1));
        // Added last, so the loading overlay draws above the splash and the scene.
        contentView.addView(loadingIndicatorLayout, new FrameLayout.LayoutParams(-1, -1));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
