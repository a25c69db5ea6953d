package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's screens collect on. */
object AppDispatchers {
    /** The main (UI) thread. */
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
