/*
 * Extends EventFlow so values published while nobody is subscribed are held in a list guarded by
 * the SceneLock and handed to the next subscriber. Once anyone is subscribed, publish delivers
 * directly on the caller's thread and nothing is held. Because add, update, emit and post all call
 * publish, they buffer too.
 */
package app.data.convert;

import com.calreren.sdk.util.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An observable that will buffer emits until at least one consumer is available
 */
public class BufferedObservable<DataT> extends EventFlow<DataT>
{
    public final SceneLock lock;
    public final List<DataT> buffer;

    public BufferedObservable(SceneLock lock)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
        buffer = new ArrayList();
    }

    @Override
    public Subscription subscribe(Observer<DataT> observer)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        // Registering before draining means values published from here on go straight to observers
        // instead of the buffer.
        Subscription subscription = super.subscribe(observer);
        SceneLock heldLock = lock;
        heldLock.lock();
        List pending;
        try
        {
            // Copy then clear under the lock so only this subscriber receives the held values; a
            // later subscriber gets none of them.
            pending = kotlin.collections.CollectionsKt.toList(buffer);
            buffer.clear();
        }
        finally
        {
            heldLock.unlock();
        }
        // Delivered outside the lock in publish order: a then b published with no observers reach
        // this observer as a, b.
        Iterator pendingIterator = pending.iterator();
        while (pendingIterator.hasNext())
        {
            Object pendingItem = pendingIterator.next();
            observer.observe((DataT) pendingItem);
        }
        return subscription;
    }

    @Override
    public void publish(DataT data)
    {
        Object current = observers.observers.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(current, "observerRef.get()");
        Set currentObservers = (Set)current;
        if ( currentObservers.isEmpty() ) {
            SceneLock heldLock = lock;
            heldLock.lock();
            try
            {
                buffer.add(data);
            }
            finally
            {
                heldLock.unlock();
            }
        }
        else
        {
            for(Object obj : currentObservers )
            {
                Observer consumer = (Observer)obj;
                consumer.observe(data);
            }
        }
    }
}
