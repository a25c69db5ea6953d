package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import snail.Observable
import snail.runOn

/** An observable that keeps its last bufferSize values and sends them to each new subscriber. */
class ReplaySubject<T>(private val bufferSize: Int) : Observable<T>() {
    private val buffer = ArrayDeque<T>()

    override fun next(value: T) {
        synchronized(buffer) {
            buffer.addLast(value)
            while (buffer.size > bufferSize) buffer.removeFirst()
        }
        super.next(value)
    }

    /** Forgets the kept values: later subscribers get only what is sent after this. */
    fun resetReplayCache() {
        synchronized(buffer) { buffer.clear() }
    }

    override fun subscribe(
        dispatcher: CoroutineDispatcher?,
        onNext: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable {
        val replayed: List<T>
        val subscription: Disposable
        synchronized(buffer) {
            replayed = buffer.toList()
            subscription = super.subscribe(dispatcher, onNext, onError)
        }
        onNext?.let { callback -> dispatcher.runOn { replayed.forEach(callback) } }
        return subscription
    }
}
