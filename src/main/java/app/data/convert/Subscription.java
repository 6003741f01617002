/*
 * Single cancel handle returned by subscribe and collected by SubscriptionBag.
 */
package app.data.convert;

public interface Subscription
{
    void cancel();
}
