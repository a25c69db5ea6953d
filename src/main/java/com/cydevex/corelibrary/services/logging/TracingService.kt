package com.cydevex.corelibrary.services.logging

/** Starts and ends the app's trace spans (DataDogTracingService sends them to Datadog). */
interface TracingService {
    /** Ends a span that was started before. */
    fun endSpan(span: TraceSpan)

    /** Starts a span; extra holds what the caller adds to it (the Datadog service does not read it). */
    fun startSpan(span: TraceSpan, extra: Map<String, Any?>?)

    /** Ends a span that was started before, marking it failed with the error. */
    fun endSpanWithError(span: TraceSpan, e: Throwable)
}
