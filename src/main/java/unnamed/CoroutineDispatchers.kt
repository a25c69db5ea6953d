package unnamed

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher

class CoroutineDispatchers {

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    /**
     * Each call creates a new dispatcher that runs one task at a time, so tasks stay ordered only within one
     * returned dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun singleThreadDispatcher(): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    companion object
}
