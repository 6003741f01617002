/*
 * A VideoView subclass with only a context constructor, so it is created from code.
 */
package app.ui.image;

import android.content.Context;
import android.widget.VideoView;

/**
 * Full-screen video view. VideoView itself measures to the largest size of the video's aspect
 * ratio that fits the space it is given, so the video is scaled without distortion.
 */
public class ScaledVideoView extends VideoView {
    public ScaledVideoView(Context context) {
        super(context);
    }
}
