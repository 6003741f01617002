/*
 * Holds the state ReferenceSuppressor shares across calls: a concurrent map from throwable keys to
 * their suppressed lists, and the reference queue whose cleared keys get purged from that map.
 */
package app.mlkit.common.internal;

import app.mlkit.telemetry.WeakThrowableKey;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressionCache {
    /**
     * Initial capacity 16, load factor 0.75 and concurrency level 10, the expected number of
     * threads updating at once.
     */
    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> throwableLists = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
