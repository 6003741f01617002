package app.runtime;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Keeps a context and a MediaPlayer that can be replaced; player stays null until something
 * assigns it.
 */
public final class MediaPlayerHolder {
    public final Context context;
    public MediaPlayer player;

    public MediaPlayerHolder(Context context) {
        this.context = context;
    }

    /** The context notification sounds are read from (their asset files). */
    public Context getAppContext() {
        return this.context;
    }
}
