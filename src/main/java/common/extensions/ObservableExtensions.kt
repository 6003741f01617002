package common.extensions

import app.data.convert.Observable
import app.data.convert.Subscription

/** Calls [onChange] with every value the observable publishes from now on. */
fun <T> Observable<T>.observeChanges(onChange: (T) -> Unit): Subscription =
    subscribe { onChange(it) }
