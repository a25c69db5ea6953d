// Stand-in for Firebase Performance's network request metric (firebase-perf), which no registry serves.
package unnamed

/**
 * The measurements of one network request: bytes of the request body sent so far and the times
 * (microseconds from the request's start) at which the request and its response completed.
 */
class NetworkMetrics {

    @Volatile
    var payloadBytes: Long = -1
    @Volatile
    var requestCompletedTime: Long = -1
    @Volatile
    var responseCompletedTime: Long = -1
}
