package app.data.convert;

import l.a.e1;

public final class JobSubscription implements Subscription
{
    public final e1 job;

    public JobSubscription(e1 job)
    {
        this.job = job;
    }

    @Override
    public void cancel()
    {
        k.k.a.I(job, null, 1, null);
    }
}
