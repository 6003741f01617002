package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Stand-in for ExoPlayer 2's MediaSource: here it only names what is to be played. */
public interface MediaSource {
    /**
     * ExoPlayer's MediaSource has no getUri; this stub adds it.
     */
    Uri getUri();
}
