package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each value of this flow to [onEach] while [scope] lives. */
fun <T> Flow<T>.observe(scope: CoroutineScope, onEach: (T) -> Unit): Job =
    scope.launch { collect { onEach(it) } }
