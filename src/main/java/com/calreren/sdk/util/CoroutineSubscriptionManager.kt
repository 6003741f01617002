/*
 * Runs observable callbacks and flow collection as coroutines in one scope built from the given
 * context plus a parent Job. Each emission from a subscribed observable launches a coroutine,
 * while each flow collector is a single coroutine registered as a subscription through a handle
 * around its Job. cancelAll ends registered subscriptions, cancels running coroutines and builds a
 * fresh scope so later calls still launch.
 */
package com.calreren.sdk.util

import app.data.convert.Acceptor
import app.data.convert.Observable
import app.data.convert.SubscriptionBag
import app.data.convert.Subscription
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

public class CoroutineSubscriptionManager(
    private val uiContext: CoroutineContext,
) : SubscriptionBag() {
    /**
     * Parent of all launched coroutines; only its children are ever cancelled, so it stays active
     * and reusable.
     */
    private val job = Job()
    private var scope = CoroutineScope(uiContext + job)

    override fun <ObserverT : Any?> subscribeValue(
        observable: Observable<Acceptor<ObserverT>>,
        f: ObserverT
    ) {
        // Every emission launches its own coroutine, so the acceptor runs later on uiContext, not
        // inside the emitting call.
        addSubscription(observable.subscribe { scope.launch { it.accept(f) } })
    }

    override fun <DataT : Any?> subscribe(
        observable: Observable<DataT>,
        observer: (DataT) -> Unit
    ) {
        addSubscription(observable.subscribe { scope.launch { observer(it) } })
    }

    override fun cancelAll() {
        super.cancelAll()
        // Stop running coroutines, then rebuild the scope on the same parent job.
        job.cancelChildren()
        // The scope is a var read when each emission arrives, so existing lambdas also use this
        // new scope.
        scope = CoroutineScope(uiContext + job)
    }

    /** Ends every subscription and collection when the view goes away (the activity's name). */
    public fun dispose() = cancelAll()

    public fun <DataT> observeFlow(observable: Flow<DataT>, observer: suspend (DataT) -> Unit) {
        // This local job shadows the field: it is the collector's own child Job.
        val job = scope.launch { observable.collect { observer(it) } }
        addSubscription(SubscriptionHandle(job))
    }

    private class SubscriptionHandle(private val job: Job) : Subscription {
        /**
         * Cancels only this collector, leaving other coroutines in the scope running.
         */
        override fun cancel() = job.cancel()
    }
}
