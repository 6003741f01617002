/*
 * Abstract base for caches keyed by KeyT, giving subclasses a shared entries map and a SceneLock
 * taken from the TimeProvider when the cache is built.
 */
package app.dialog;

import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class EntryCache<KeyT, EntryT> {
    public final SceneLock dispatcher;
    /**
     * LinkedHashMap keeps insertion order when entries are iterated; the field is public and not
     * final, so it can be swapped out.
     */
    public Map<KeyT, EntryT> entries = new LinkedHashMap<KeyT, EntryT>();

    public EntryCache(
            TimeProvider threads
    ) {
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.dispatcher = threads.getFormat();
    }
}
