package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a flow on a dispatcher for as long as the returned subscription is not disposed. */
object FlowSubscriber {
    fun <T> subscribe(dispatcher: CoroutineDispatcher, flow: Flow<T>, onNext: (T) -> Unit): Disposable {
        val job = CoroutineScope(dispatcher).launch { flow.collect { onNext(it) } }
        return object : Disposable {
            override fun dispose() = job.cancel()
        }
    }
}
