// Stand-in for Heap's log channel interface (io.heap.core:heap-android-core), which no registry serves.
package unnamed

import io.heap.core.logs.LogLevel

/** Where Heap sends its log messages. */
interface HeapLogSink {
    fun log(logLevel: LogLevel, message: String, tag: String?, throwable: Throwable?)
}
