// Stand-in for Firebase Performance's timer (com.google.firebase.perf.util.Timer, firebase-perf), which no registry serves.
package com.google.firebase.perf.util

/**
 * Measures time from its creation on the monotonic clock, in microseconds.
 */
class Timer {

    private val startNanos: Long = System.nanoTime()

    /** Microseconds since this timer was created. */
    fun getDurationMicros(): Long = (System.nanoTime() - startNanos) / 1_000L
}
