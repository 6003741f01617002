/*
 * Holds a set of observers in an AtomicReference, starting from Kotlin's shared empty set.
 */
package app.data.convert;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptySet;

public final class ObserverSet<ObserverT>
{
    public final AtomicReference<Set<ObserverT>> observers = new AtomicReference<>(EmptySet.INSTANCE);
}
