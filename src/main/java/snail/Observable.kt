package snail

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.Disposable
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A stream of values that observers subscribe to. It is hot: the owner feeds it with next and
 * error, and each subscriber gets the values and errors sent after it subscribed. The last value
 * sent stays readable in value.
 */
open class Observable<T> {

    private val subscribers = mutableListOf<Subscriber<T>>()

    /** The last value sent with next, null before the first. */
    @Volatile
    var value: T? = null
        private set

    /** Sends a value to every subscriber. */
    open fun next(value: T) {
        this.value = value
        currentSubscribers().forEach { it.deliverNext(value) }
    }

    /** Sends an error to every subscriber. */
    open fun error(error: Throwable) {
        currentSubscribers().forEach { it.deliverError(error) }
    }

    /**
     * Calls onNext for each later value and onError for each later error. With a dispatcher the
     * calls run on it (Dispatchers.Main hands them to the main thread); without one they run on
     * the thread that sent them. Dispose the result to stop receiving.
     */
    open fun subscribe(
        dispatcher: CoroutineDispatcher? = null,
        onNext: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ): Disposable {
        val subscriber = Subscriber(this, dispatcher, onNext, onError)
        synchronized(subscribers) { subscribers.add(subscriber) }
        return subscriber
    }

    /** Drops every subscriber, so later values and errors reach no one. */
    fun removeSubscribers() {
        synchronized(subscribers) { subscribers.forEach { it.active = false }; subscribers.clear() }
    }

    /** Each value passed through transform; errors pass unchanged. */
    fun <R> map(transform: (T) -> R): Observable<R> {
        val result = Observable<R>()
        subscribe(onNext = { result.next(transform(it)) }, onError = { result.error(it) })
        return result
    }

    /** Each value becomes the observable that transform returns, whose values and errors are sent on. */
    fun <R> flatMap(transform: (T) -> Observable<R>): Observable<R> {
        val result = Observable<R>()
        subscribe(onNext = {
            transform(it).subscribe(onNext = { inner -> result.next(inner) }, onError = { e -> result.error(e) })
        }, onError = { result.error(it) })
        return result
    }

    /**
     * Sends a value only once delayMs passed without a newer one; on dispatcher when given, else
     * on the main thread. Errors pass at once.
     */
    fun debounce(dispatcher: CoroutineDispatcher? = null, delayMs: Long): Observable<T> {
        val result = Observable<T>()
        val handler = Handler(Looper.getMainLooper())
        var pending: Runnable? = null
        subscribe(onNext = { value ->
            val send = Runnable { dispatcher.runOn { result.next(value) } }
            synchronized(handler) {
                pending?.let { handler.removeCallbacks(it) }
                pending = send
            }
            handler.postDelayed(send, delayMs)
        }, onError = { result.error(it) })
        return result
    }

    private fun currentSubscribers(): List<Subscriber<T>> = synchronized(subscribers) { subscribers.toList() }

    private fun remove(subscriber: Subscriber<T>) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    private class Subscriber<T>(
        private val source: Observable<T>,
        private val dispatcher: CoroutineDispatcher?,
        private val onNext: ((T) -> Unit)?,
        private val onError: ((Throwable) -> Unit)?
    ) : Disposable {
        @Volatile
        var active = true

        fun deliverNext(value: T) {
            val callback = onNext ?: return
            run { if (active) callback(value) }
        }

        fun deliverError(error: Throwable) {
            val callback = onError ?: return
            run { if (active) callback(error) }
        }

        private fun run(block: () -> Unit) = dispatcher.runOn(block)

        override fun dispose() {
            active = false
            source.remove(this)
        }
    }

    companion object {
        /**
         * Sends combiner(a, b) each time either source sends, once both have sent a value. With
         * forwardErrors, an error of either source is sent on.
         */
        fun <A, B, R> combine(
            first: Observable<A>,
            second: Observable<B>,
            combiner: (A, B) -> R,
            forwardErrors: Boolean = false
        ): Observable<R> {
            val result = Observable<R>()
            val lock = Any()
            var firstValue: A? = null
            var secondValue: B? = null
            var hasFirst = false
            var hasSecond = false
            first.subscribe(onNext = {
                val ready = synchronized(lock) { firstValue = it; hasFirst = true; hasSecond }
                @Suppress("UNCHECKED_CAST")
                if (ready) result.next(combiner(it, secondValue as B))
            }, onError = { if (forwardErrors) result.error(it) })
            second.subscribe(onNext = {
                val ready = synchronized(lock) { secondValue = it; hasSecond = true; hasFirst }
                @Suppress("UNCHECKED_CAST")
                if (ready) result.next(combiner(firstValue as A, it))
            }, onError = { if (forwardErrors) result.error(it) })
            return result
        }
    }
}

/** Runs block on this dispatcher, or at once on the calling thread when there is none. */
internal fun CoroutineDispatcher?.runOn(block: () -> Unit) {
    if (this == null) block()
    else dispatch(EmptyCoroutineContext, Runnable { block() })
}
