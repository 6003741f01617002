/*
 * Adapts a coroutine Job to Subscription: cancel cancels the job with no cause. job has no null
 * check.
 */
package app.data.convert;

import kotlinx.coroutines.Job;

public final class JobSubscription implements Subscription
{
    public final Job job;

    public JobSubscription(Job job)
    {
        this.job = job;
    }

    @Override
    public void cancel()
    {
        job.cancel((java.util.concurrent.CancellationException) null);
    }
}
