/*
 * Declares a cache that is filled up front with a list of startup items and then maps a requested
 * path to its cached location, keyed by a scope that carries a fixed path string.
 */
package com.calreren.sdk.network;

import app.scene.StartupCacheItem;

import java.util.List;

public interface JGOEagerFileCache {
    String getCachedPath(String path, Scope scope);

    void cacheFiles(List<StartupCacheItem> items, Scope scope);

    enum Scope {
        AUDIO("audios"),
        VIDEO("videos");

        private final String path;

        Scope(String path) {
            this.path = path;
        }

        public final String getPath() {
            return path;
        }
    }

}
