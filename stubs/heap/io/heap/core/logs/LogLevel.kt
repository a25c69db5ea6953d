// Stand-in for Heap's log levels (io.heap.core.logs.LogLevel, io.heap.core:heap-android-core), which no registry serves.
package io.heap.core.logs

/** How much a Heap log message matters, from the most detailed to the most severe. */
enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
