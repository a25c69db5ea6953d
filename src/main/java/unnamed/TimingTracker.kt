package unnamed

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object TimingTracker {
    /**
     * Set when the class loads. markAppStart resets it, and measureTimer compares timer starts
     * against it.
     */
    @JvmStatic
    var appStartTime: Long = System.currentTimeMillis()

    private val aggregators: Map<String, String> = mapOf("app_usable_time" to "app_usable_time")
    private val timers = ConcurrentHashMap<String, Long>()
    private val recentLogs = ConcurrentLinkedQueue<HeelInformation>()

    fun logTiming(aggregatorId: String, caller: String, duration: Long, failed: Boolean) {
        val message = "===> HEEL <" + aggregatorId + "> " + (if (failed) "ERR" else "OK") + " <" + caller + ">  ==> " + duration + " ms"
        // The message goes to the error reporter when one exists, and to Logcat only otherwise.
        val reporter = ErrorReporterProvider.reporter
        if (reporter != null) {
            reporter.logInfo(message)
        } else {
            Log.i("Achilles", message)
        }

        recentLogs.offer(HeelInformation(aggregatorId, caller, failed, duration))
        // Past five entries, the five oldest are removed. Example: the 6th entry leaves 1 in the
        // queue.
        if (recentLogs.size > 5) {
            for (i in 1..5) {
                recentLogs.poll()
            }
        }
    }

    fun hasTimer(id: String): Boolean = timers.containsKey(id)

    fun markAppStart() {
        appStartTime = System.currentTimeMillis()
    }

    /**
     * The default id "" is timed only if it is an aggregator key. Otherwise measureAggregate just
     * runs the block.
     */
    fun <T> measureAggregate(aggregatorId: String = "", block: () -> T): T {
        // Only registered aggregator ids are timed and logged. Any other id runs the block with no
        // overhead.
        if (!aggregators.containsKey(aggregatorId)) {
            return block()
        }
        val startTime = System.currentTimeMillis()
        try {
            val result = block()
            val elapsed = System.currentTimeMillis() - startTime
            // Index 2 skips this method and one frame above it. Adding or removing a wrapper level
            // changes which frame is logged.
            val caller = Throwable().stackTrace[2].toString()
            logTiming(aggregatorId, caller, elapsed, false)
            return result
        } catch (t: Throwable) {
            val elapsed = System.currentTimeMillis() - startTime
            // On failure the frame comes from the thrown exception's own trace, then the same
            // throwable is rethrown unchanged.
            val caller = t.stackTrace[2].toString()
            logTiming(aggregatorId, caller, elapsed, true)
            throw t
        }
    }

    fun cancelTimer(id: String) {
        timers.remove(id)
    }

    fun measureAutoTimer() {
        // The key is the caller's frame text, which includes the file and line. Start and stop work
        // as a pair only when both come from the same frame text.
        val caller = Throwable().stackTrace[1].toString()
        // Timing happens only when that frame text is an aggregator key.
        if (aggregators.containsKey(caller)) {
            val now = System.currentTimeMillis()
            // Toggle: the first call stores the start, the next logs the elapsed time and clears it.
            val start = timers[caller]
            if (start != null) {
                val elapsed = now - start
                ErrorReporterProvider.reporter?.logInfo("===> HEEL : AUTO <$caller>  ==> $elapsed ms")
                timers.remove(caller)
            } else {
                timers[caller] = now
            }
        }
    }

    fun measureTimer(id: String): Long {
        val now = System.currentTimeMillis()
        val startTime = timers[id]
        if (startTime != null) {
            val elapsed = now - startTime
            // A start earlier than appStartTime is logged as an error. Example: start 1000,
            // markAppStart at 1500, measured at 2000 gives 1000 ms logged as an error.
            if (startTime < appStartTime) {
                ErrorReporterProvider.reporter?.logError("===> (ERR) HEEL : AUTO <$id>  ==> $elapsed ms")
            } else {
                ErrorReporterProvider.reporter?.logInfo("===> HEEL : AUTO <$id>  ==> $elapsed ms")
            }
            timers.remove(id)
            return elapsed
        }

        // The first call for an id returns the current time, not an elapsed value. Callers can tell
        // the two apart only by magnitude.
        timers[id] = now
        return now
    }
}
