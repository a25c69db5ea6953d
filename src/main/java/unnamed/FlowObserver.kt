package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects flows on a dispatcher for the screens that are no coroutine scope themselves. */
class FlowObserver {
    companion object {
        /**
         * Hands each value of this flow to [onNext] on [dispatcher] until the returned job is
         * cancelled; a failure of the flow goes to [onError] (rethrown when there is none).
         */
        fun <T> Flow<T>.collectOn(
            dispatcher: CoroutineDispatcher,
            onNext: (T) -> Unit,
            onError: ((Throwable) -> Unit)?
        ): Job = CoroutineScope(dispatcher).launch {
            try {
                collect { onNext(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e) ?: throw e
            }
        }

        /** As above, with no error handler: a failure of the flow is rethrown. */
        fun <T> Flow<T>.collectOn(dispatcher: CoroutineDispatcher, onNext: (T) -> Unit): Job =
            collectOn(dispatcher, onNext, null)
    }
}
