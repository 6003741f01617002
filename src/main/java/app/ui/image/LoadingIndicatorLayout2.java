/*
 * Builds a vertical, centered LinearLayout that holds an indeterminate ProgressBar between two
 * weighted Space views, and starts hidden.
 */
package app.ui.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class LoadingIndicatorLayout2 extends LinearLayout {

    public final Activity activity;
    public final ProgressBar progressBar;

    public LoadingIndicatorLayout2(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;

        progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);

        // GONE takes no layout space, so the layout shows nothing until its visibility is changed.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        View topSpace = new Space(activity);

        // Height 0 with a weight makes this Space take a share of the leftover height. With the
        // bottom Space at 0.165, 965 px of leftover splits into 800 above and 165 below, which
        // puts the bar well below the middle.
        LayoutParams myLayoutParams = new LayoutParams(
                0,
                0,
                0.8f);

        addView(topSpace, myLayoutParams);

        // -2 is WRAP_CONTENT, so the bar keeps its own size and only the two Spaces absorb extra
        // height.
        myLayoutParams = new LayoutParams(-2, -2);

        addView(progressBar, myLayoutParams);
        View bottomSpace = new Space(activity);

        myLayoutParams = new LayoutParams(
                0,
                0,
                0.165f);

        addView(bottomSpace, myLayoutParams);
    }

}
