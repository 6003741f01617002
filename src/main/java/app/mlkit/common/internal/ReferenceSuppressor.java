/*
 * Records suppressed throwables for each primary throwable in a SuppressionCache. The cache's keys
 * are reference objects registered with its queue. Each call first purges keys whose throwables
 * were collected, then finds or creates the primary's list and appends the suppressed throwable to
 * it.
 */
package app.mlkit.common.internal;

import app.mlkit.telemetry.SuppressionStrategy;
import app.mlkit.telemetry.WeakThrowableKey;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

public final class ReferenceSuppressor extends SuppressionStrategy {
    public final SuppressionCache cache = new SuppressionCache();

    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        // Rejects a throwable that suppresses itself. The rejected throwable is attached as the
        // cause of the exception.
        if (th2 == th) {
            throw new IllegalArgumentException("Self suppression is not allowed.", th2);
        }
        SuppressionCache suppressionCache = this.cache;
        // Drains the queue. Each polled reference is a stored key whose throwable was collected,
        // so its list is removed and the map does not keep growing.
        Reference poll = suppressionCache.referenceQueue.poll();
        while (poll != null) {
            suppressionCache.throwableLists.remove(poll);
            poll = suppressionCache.referenceQueue.poll();
        }
        // The lookup key has no queue. Finding the stored list depends on WeakThrowableKey
        // treating keys for the same throwable as equal.
        List list = (List) suppressionCache.throwableLists.get(new WeakThrowableKey(th, null));
        if (list == null) {
            // A Vector synchronizes each add, so threads appending to one shared list cannot
            // interleave inside add.
            list = new Vector(2);
            // putIfAbsent settles a race. If another thread stored a list first, that list is used
            // and the new one is dropped, so neither thread's entry is lost.
            List list2 = (List) suppressionCache.throwableLists.putIfAbsent(new WeakThrowableKey(th, suppressionCache.referenceQueue), list);
            if (list2 != null) {
                list = list2;
            }
        }
        list.add(th2);
    }
}
