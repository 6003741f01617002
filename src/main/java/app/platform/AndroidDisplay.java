/*
 * Reads and changes display properties through the MediaPlaybackControl methods: screen size
 * class, landscape orientation, window brightness and status bar height. Size and orientation come
 * from the application's resources, while brightness needs the main activity held by the
 * interactor. toDp and toPixels share one density, which calibrateDensity can replace with a
 * computed override. The static helpers delegate to the DisplayUtils companion for context-based
 * dp conversion and for the light status bar flag.
 */
package app.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calreren.sdk.android.ui.JGOMainActivity;
import com.calreren.sdk.infra.JGOAndroidActivityInteractor;
import com.calreren.sdk.ui.StatusBarTheme;

import app.runtime.MediaPlaybackControl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Android implementation of the display settings: screen brightness, screen size, orientation and density.
 */
public final class AndroidDisplay implements MediaPlaybackControl {
    public final Application appContext;
    public final JGOAndroidActivityInteractor activityInteractor;
    /**
     * Stays null until calibrateDensity sets it; while it is set, getDensity, toDp and toPixels
     * use it instead of the system density.
     */
    public Float densityOverride;
    public static final DisplayUtils Companion = new DisplayUtils(null);

    // True on large or extra-large screens
    @Override // app.runtime.MediaPlaybackControl
    public boolean isPlaying() {
        Resources resources = this.appContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "appContext.resources");
        // screenLayout & 15 keeps only the size bits of the configuration. Value 4 is the
        // extra-large class and 3 the large class, so normal and small screens return false.
        int size = (resources.getConfiguration().screenLayout & 15) == 4 ? 1 : 0;
        if (size != 0 || (resources.getConfiguration().screenLayout & 15) == 3) {
            return true;
        }
        return false;
    }

    public AndroidDisplay(Application appContext, JGOAndroidActivityInteractor activityInteractor) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(activityInteractor, "activityInteractor");
        this.appContext = appContext;
        this.activityInteractor = activityInteractor;
    }

    // Screen brightness of the main activity's window
    @Override // app.runtime.MediaPlaybackControl
    public float getVolume() {
        Activity activity = this.activityInteractor.mainActivity;
        // Throws NullPointerException when no main activity is attached; unlike getDuration, there
        // is no fallback value.
        Intrinsics.checkNotNull(activity);
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "activityInteractor.mainActivity!!.window");
        // Values from 0 to 1 set an explicit brightness; a negative value means the window follows
        // the system setting.
        return window.getAttributes().screenBrightness;
    }

    // Sets the screen brightness of the main activity's window
    @Override // app.runtime.MediaPlaybackControl
    public void setVolume(float value) {
        Activity activity = this.activityInteractor.mainActivity;
        Intrinsics.checkNotNull(activity);
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = value;
        // The attributes are written back through setAttributes so that the window applies the new
        // brightness.
        window.setAttributes(attributes);
    }

    // True in landscape orientation
    @Override // app.runtime.MediaPlaybackControl
    public boolean isPaused() {
        Resources resources = this.appContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "appContext.resources");
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait and undefined
        // orientations give false.
        return resources.getConfiguration().orientation == 2;
    }

    public final float getDensity() {
        Float override = this.densityOverride;
        if (override != null) {
            return override.floatValue();
        }
        Resources resources = this.appContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "appContext.resources");
        return resources.getDisplayMetrics().density;
    }

    // Status bar height in dp, or 0 when unknown
    @Override // app.runtime.MediaPlaybackControl
    public int getDuration() {
        JGOMainActivity activity = this.activityInteractor.mainActivity;
        int dp = 0;
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                // Looks up the platform's status_bar_height dimension by name. An identifier of 0
                // means the dimension is absent, and the result stays 0.
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    Number number = Integer.valueOf(resources.getDimensionPixelSize(identifier));
                    // Uses the activity's own density, not densityOverride, and rounds half up: 63
                    // px at density 2.625 is 24.0, plus 0.5 gives 24 dp.
                    dp = (int) (number.floatValue() / activity.getResources().getDisplayMetrics().density + 0.5F);
                }
            }
        }
        return dp;
    }

    public final int toDp(Number pixels) {
        Intrinsics.checkNotNullParameter(pixels, "pixels");
        // Adding 0.5 before the int cast rounds non-negative results half up: 100 px at density 3
        // is 33.33, which gives 33.
        return (int) (pixels.floatValue() / getDensity() + 0.5F);
    }

    public final int toPixels(int dp) {
        // Uses the same rounding as toDp: 16 dp at density 2.75 is 44.0, plus 0.5 truncates to 44.
        return (int) (getDensity() * dp + 0.5F);
    }

    public final void calibrateDensity(DisplayMetrics displayMetrics, int dp) {
        Intrinsics.checkNotNullParameter(displayMetrics, "metrics");
        // The override is dp divided by dp converted at the system density and rounded. For
        // example, dp 360 at density 2.75 rounds to 131, giving an override of 360 / 131 ≈ 2.748.
        // When the rounded divisor is 0, as for dp 0, the float division yields NaN or Infinity.
        this.densityOverride = Float.valueOf((dp * 1.0f) / (int) ((dp / displayMetrics.density) + 0.5f));
    }

    /** Density-independent pixels to pixels in the context's display metrics. */
    public static int dpToPx(Number dp, Context context) {
        return Companion.dpToPx(dp, context);
    }

    public static void setStatusBarTheme(Activity activity, StatusBarTheme statusBarTheme) {
        Companion.setStatusBarTheme(activity, statusBarTheme);
    }

    /** Colours the status and navigation bars for the scene's status bar theme. */
    public static void adjustSystemBarColors(Activity activity, StatusBarTheme statusBarTheme) {
        // Calls the same routine as setStatusBarTheme, so only the light status bar flag of the
        // decor view changes.
        Companion.setStatusBarTheme(activity, statusBarTheme);
    }

    public static final class DisplayUtils {
        public final int dpToPx(Number dp, Context context) {
            Intrinsics.checkNotNullParameter(dp, "dp");
            Intrinsics.checkNotNullParameter(context, "context");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by the context's
            // density and rounded to the nearest int: 10 dp at density 2.625 gives 26.25, which
            // becomes 26.
            return kotlin.math.MathKt.roundToInt(TypedValue.applyDimension(1, dp.floatValue(), context.getResources().getDisplayMetrics()));
        }

        public final void setStatusBarTheme(Activity activity, StatusBarTheme statusBarTheme) {
            int systemUiVisibility;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(statusBarTheme, "statusBarTheme");
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
            // The light status bar flag exists only from API 23; on older releases the method
            // returns without changing anything.
            if (Build.VERSION.SDK_INT >= 23) {
                int ordinal = statusBarTheme.ordinal();
                // Ordinal 0 clears bit 8192 (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) and ordinal 1
                // sets it, leaving the other visibility bits as they were. Any further ordinal
                // throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    systemUiVisibility = decorView.getSystemUiVisibility() | 8192;
                } else {
                    systemUiVisibility = decorView.getSystemUiVisibility() & -8193;
                }
                decorView.setSystemUiVisibility(systemUiVisibility);
            }
        }

        public /* synthetic */ DisplayUtils(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
