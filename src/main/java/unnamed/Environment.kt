package unnamed

/** What a Vinyl storage works with: the mapper that writes records as JSON, and the clock. */
class Environment(val jsonMapper: JsonMapper, private val clock: () -> Long) {

    /** The current time in epoch milliseconds. */
    fun now(): Long = clock()

    companion object {
        private val default = Environment(JsonMapper()) { System.currentTimeMillis() }

        /** The app's environment: the standard mapper and the system clock. */
        fun get(): Environment = default
    }
}
