package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that runs observers on the main thread. */
fun mainScheduler(): CoroutineDispatcher = Dispatchers.Main
