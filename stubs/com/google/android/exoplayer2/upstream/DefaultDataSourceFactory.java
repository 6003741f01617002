package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer 2's DefaultDataSourceFactory: keeps its context and user agent. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    /**
     * ExoPlayer's DefaultDataSourceFactory exposes neither this getter nor getUserAgent.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
