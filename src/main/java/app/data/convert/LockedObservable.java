/*
 * Extends EventFlow by storing the latest value and running both subscribe and publish under the
 * SceneLock.
 */
package app.data.convert;

import com.calreren.sdk.util.Observer;

/**
 * Keeps the last published value and hands it to every new observer while holding the lock
 */
public final class LockedObservable<DataT> extends EventFlow<DataT>
{
    public final SceneLock lock;
    public DataT value;

    public LockedObservable(DataT value, SceneLock lock)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
        this.value = value;
    }

    @Override
    public Subscription
    subscribe(Observer<DataT> observer)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        SceneLock heldLock = lock;
        heldLock.lock();
        Subscription subscription;
        try
        {
            // Registering and replaying under one lock means no publish lands between them. The
            // new observer sees the current value and then every later one in order. The starting
            // value may be null and is replayed as is.
            subscription = super.subscribe(observer);
            observer.observe(value);
        }
        finally
        {
            heldLock.unlock();
        }
        return subscription;
    }

    @Override
    public void publish(DataT value)
    {
        SceneLock heldLock = lock;
        heldLock.lock();
        try
        {
            this.value = value;
            // Observers run while the lock is held.
            super.publish(value);
        }
        finally
        {
            heldLock.unlock();
        }
    }
}
