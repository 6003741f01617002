/*
 * Delivers only the first published value to block. An atomic flag decides which delivery wins.
 * The subscription is cancelled inside the callback, or right after subscribe returns if the value
 * arrived while subscribing.
 */
package app.sdk.core.data

import app.data.convert.Observable
import app.data.convert.Subscription
import com.calreren.sdk.util.Observer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Calls [block] with the next value published, once, and then stops listening. */
fun <T> Observable<T>.subscribeOnce(block: (T) -> Unit): Subscription {
    val done = AtomicBoolean(false)
    val subscription = AtomicReference<Subscription?>()
    val sub = subscribe(Observer { value ->
        if (done.compareAndSet(false, true)) {
            subscription.get()?.cancel()
            block(value)
        }
    })
    subscription.set(sub)
    // A value published while subscribing was already handled; end the subscription now.
    if (done.get()) sub.cancel()
    return sub
}
