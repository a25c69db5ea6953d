/*
 * Emits null on ticks from a java.util.Timer thread every periodMillis, with the first tick one
 * period after start. Subscribers therefore run off the caller's thread. start replaces any
 * running timer and stop cancels it. A non-repeating ticker emits once, then cancels and clears
 * its own timer.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import snail.Observable

class PeriodicTicker(val periodMillis: Long, val repeating: Boolean = true) {
    val ticks = Observable<Unit?>()

    private var timer : Timer? = null

    @Synchronized
    fun start() {
        stop()
        val timer = Timer()
        this.timer = timer
        val delay = this.periodMillis
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                ticks.next(null)
                // a non-repeating ticker cancels itself after the first tick
                if (!repeating) {
                    timer.cancel()
                    // The field is cleared only if no later start has installed a newer timer.
                    synchronized(this@PeriodicTicker) {
                        if (this@PeriodicTicker.timer === timer) this@PeriodicTicker.timer = null
                    }
                }
            }
        }, delay, delay)
    }

    @Synchronized
    fun stop() {
        timer?.cancel()
        this.timer = null
    }
}
