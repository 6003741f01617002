package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for ExoPlayer 2's ExoPlayerFactory: builds the stand-in player. */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context.getApplicationContext());
    }
}
