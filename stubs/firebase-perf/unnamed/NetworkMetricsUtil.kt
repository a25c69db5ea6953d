// Stand-in for Firebase Performance's reporting of failed network requests (firebase-perf), which no registry serves.
package unnamed

import android.util.Log

/**
 * Plain stand-in: there is no Firebase Performance service in this build, so a failed request's
 * measurements are written to the log.
 */
object NetworkMetricsUtil {

    @JvmStatic
    fun logError(networkMetrics: NetworkMetrics) {
        Log.w(
            "FirebasePerf",
            "Network request failed: payload ${networkMetrics.payloadBytes} bytes, request completed at " +
                "${networkMetrics.requestCompletedTime} us, response at ${networkMetrics.responseCompletedTime} us"
        )
    }
}
