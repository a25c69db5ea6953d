/*
 * Measures the time from startTimer to recordLatency and logs it once as an info event, but only
 * once onResume has also run. All state is static and shared across the process.
 */
package unnamed;

public final class ReadyLatencyTracker {
    public static final ReadyLatencyTracker INSTANCE = new ReadyLatencyTracker();

    public static Stopwatch timer;

    public static Long latencyMs;
    public static boolean resumed;
    public static boolean reportedReady;

    public final void startTimer() {
        timer = new Stopwatch();
    }

    public final void onResume() {
        resumed = true;
    }

    public final void recordLatency() {
        Stopwatch stopwatch = timer;
        // Without a timer, latencyMs becomes null and nothing is reported.
        latencyMs = stopwatch != null ? Long.valueOf(stopwatch.getElapsedTime()) : null;
        reportReady();
    }

    public final void reportReady() {
        // onResume does not call this, so if recordLatency runs before onResume, nothing is logged
        // until reportReady is called again.
        if (reportedReady || !resumed || latencyMs == null) {
            return;
        }
        reportedReady = true;
        ErrorReporter errorReporter = ErrorReporterProvider.INSTANCE.getReporter();
        if (errorReporter != null) {
            // The throwable and the log type are left at their defaults.
            errorReporter.logInfo("Application ready for interaction", null,
                    kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("latency", latencyMs)), "app");
        }
    }
}
