package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import snail.Observable
import snail.runOn

/** An observable that holds one value and sends it to each subscriber when it subscribes. */
class ValueObservable<T>(value: T) : Observable<T>() {
    init {
        next(value)
    }

    override fun subscribe(
        dispatcher: CoroutineDispatcher?,
        onNext: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable {
        val subscription = super.subscribe(dispatcher, onNext, onError)
        @Suppress("UNCHECKED_CAST")
        val current = value as T
        onNext?.let { dispatcher.runOn { it(current) } }
        return subscription
    }
}
