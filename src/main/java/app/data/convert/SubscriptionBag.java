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

    public <ObserverT> void subscribeValue(Observable<ObserverEvent<ObserverT>>
                                                   observable,
                                           ObserverT observer)
    {
        k.o.b.q.e(observable, "observable");
        this.addSubscription(
                h.y.r.Y2(
                        observable,
                        observer));
    }

    public <DataT> void subscribe(Observable<DataT> observable,
                                  k.o.a.l_2<? super DataT, k.i_2> observer)
    {
        k.o.b.q.e(observable, "observable");
        k.o.b.q.e(observer, "observer");
        this.addSubscription(
                h.y.r.Z2(
                        observable,
                        observer));
    }

    public final void addSubscription(Subscription sub)
    {
        k.o.b.q.e(sub, "sub");
        subscriptions.add(sub);
    }

    public void cancelAll()
    {
        while (subscriptions.size() > 0)
        {
            subscriptions.remove(0).cancel();
        }
    }
}
