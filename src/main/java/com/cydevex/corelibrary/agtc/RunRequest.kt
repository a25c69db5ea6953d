package com.cydevex.corelibrary.agtc

import kotlinx.coroutines.Dispatchers
import snail.Observable
import unnamed.Disposable

/**
 * Sends a one-answer request for [caller]: the first value goes to onSuccess, or the first error
 * to onError, on the main thread; then the subscription ends.
 */
fun <T> Observable<T>.runRequest(caller: Any, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
    var subscription: Disposable? = null
    var done = false
    subscription = subscribe(
        Dispatchers.Main,
        onNext = { if (!done) { done = true; subscription?.dispose(); onSuccess(it) } },
        onError = { if (!done) { done = true; subscription?.dispose(); onError(it) } }
    )
    if (done) subscription.dispose()
    return subscription
}
