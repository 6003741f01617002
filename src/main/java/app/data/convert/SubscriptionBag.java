/*
 * Collects Subscriptions from any Observable and cancels all of them in one call. A plain callback
 * is wrapped in LambdaObserver, and an accepting value in AcceptingObserver. The list is a plain
 * ArrayList with no lock.
 */
package app.data.convert;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of subscriptions and cancels them together
 */
public class SubscriptionBag
{
    public final List<Subscription> subscriptions;

    public SubscriptionBag()
    {
        this.subscriptions = new ArrayList();
    }

    public <ObserverT> void subscribeValue(Observable<Acceptor<ObserverT>>
                                                   observable,
                                           ObserverT observer)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "observable");
        // observer is not null-checked here, unlike in subscribe.
        this.addSubscription(
                observable.subscribe(new AcceptingObserver<>(observer)));
    }

    public <DataT> void subscribe(Observable<DataT> observable,
                                  kotlin.jvm.functions.Function1<? super DataT, kotlin.Unit> observer)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "observable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        this.addSubscription(
                observable.subscribe(new LambdaObserver<>(observer)));
    }

    public final void addSubscription(Subscription sub)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        subscriptions.add(sub);
    }

    public void cancelAll()
    {
        while (subscriptions.size() > 0)
        {
            // Each subscription is removed before it is cancelled, in the order added. If one
            // cancel throws, the rest stay in the list for a later call.
            subscriptions.remove(0).cancel();
        }
    }
}
