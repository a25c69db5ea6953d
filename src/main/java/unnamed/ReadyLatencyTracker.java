package unnamed;

public final class ReadyLatencyTracker {
    public static final ReadyLatencyTracker INSTANCE = new ReadyLatencyTracker();

    public static Stopwatch timer;

    public static Long latencyMs;
    public static boolean resumed;
    public static boolean reportedReady;

    /**
     * With no timer started, recordLatency stores null and nothing is reported.
     */
    public final void startTimer() {
        timer = new Stopwatch();
    }

    /**
     * Only sets the flag. If recordLatency ran earlier, reporting waits for another reportReady
     * call.
     */
    public final void onResume() {
        resumed = true;
    }

    public final void recordLatency() {
        Stopwatch stopwatch = timer;
        latencyMs = stopwatch != null ? Long.valueOf(stopwatch.getElapsedTime()) : null;
        reportReady();
    }

    /**
     * Reports at most once per process, and only after a resume and a recorded latency.
     */
    public final void reportReady() {
        if (reportedReady || !resumed || latencyMs == null) {
            return;
        }
        reportedReady = true;
        ErrorReporter errorReporter = ErrorReporterProvider.INSTANCE.getReporter();
        if (errorReporter != null) {
            // Mask 10 (binary 1010) leaves the second and fourth arguments at their defaults.
            ErrorReporter.DefaultImpls.logInfo$default(errorReporter, "Application ready for interaction", null,
                    MapFactory.mapOf(PairFactory.to("latency", latencyMs)), null, 10, null);
        }
    }
}
