package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import snail.Observable
import snail.runOn

/** An observable that has failed: each subscriber gets the error when it subscribes. */
class ErrorObservable<T>(private val throwable: Throwable) : Observable<T>() {
    override fun subscribe(
        dispatcher: CoroutineDispatcher?,
        onNext: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable {
        val subscription = super.subscribe(dispatcher, onNext, onError)
        onError?.let { dispatcher.runOn { it(throwable) } }
        return subscription
    }
}
