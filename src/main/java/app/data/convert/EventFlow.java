/*
 * Fans each published value out to the observers held in an ObserverSet's atomic reference.
 * Observers are called on the publisher's thread and nothing is kept, so a value published with no
 * observers is lost. Subscribing updates the set atomically through updateAndGet with a function
 * built from the observer, and returns a Subscription built from the set and observer. The alias
 * methods all route through publish, so overriding publish, as subclasses do, changes them too.
 */
package app.data.convert;

import com.calreren.sdk.util.Observer;
import com.calreren.sdk.util.ObserverSet$subscribe$1;
import com.calreren.sdk.util.ObserverSet$subscribe$2;

import java.util.Set;

/**
 * Propagates each published value to all current observers without keeping it.
 *
 * To replay the last value to new observers, see [LockedObservable].
 */
public class EventFlow<DataT> implements Observable<DataT>
{
    public final ObserverSet<Observer<DataT>> observers;

    public EventFlow()
    {
        observers = new ObserverSet();
    }

    @Override
    public Subscription
    subscribe(Observer<DataT> observer)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        ObserverSet<Observer<DataT>> observerSet = observers;
        observerSet.observers.updateAndGet(new ObserverSet$subscribe$1(observer));
        return new ObserverSet$subscribe$2(observerSet, observer);
    }

    /** Same as subscribe: the name some observers register by. */
    public Subscription addObserver(Observer<DataT> observer)
    {
        return subscribe(observer);
    }

    /** Same as publish: the names the variable store and the session publish by. */
    public void add(DataT data)
    {
        publish(data);
    }

    public void update(DataT data)
    {
        publish(data);
    }

    /** Same as publish: the name Kotlin callers use. */
    public void emit(DataT data)
    {
        publish(data);
    }

    /** Same as publish: the name the form submitter uses. */
    public void post(DataT data)
    {
        publish(data);
    }

    public void publish(DataT data)
    {
        Object current = observers.observers.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(current, "observerRef.get()");
        // Observers run one after another; an exception from one stops delivery to the rest.
        for(Observer consumer : (Set<Observer>)current)
        {
            consumer.observe(data);
        }
    }
}
