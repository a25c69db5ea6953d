package com.cydevex.corelibrary.services.logging

import com.datadog.android.trace.AndroidTracer
import unnamed.ErrorReporterProvider
import io.opentracing.Scope
import io.opentracing.Span
import io.opentracing.Tracer
import io.opentracing.util.GlobalTracer

/**
 * service that handles traces and spans.
 * tracing is synchronized so spans can be started and ended from several threads.
 */
class DataDogTracingService(environmentName: String) : TracingService {
    /**
     * Built on the first getTracer call and then reused, so the tracer setup runs once per
     * instance.
     */
    private val lazyTracer by lazy {
        // Create a tracer
        val tracer = AndroidTracer.Builder()
            .setService("android-compass-app")
            .addTag("env", environmentName) // set dd env tag
            .setPartialFlushThreshold(1)
            .build()

        GlobalTracer.registerIfAbsent(tracer)
        tracer
    }

    /**
     * Spans are looked up by their toString, so two spans with the same string share one entry.
     * Scopes are keyed by the span object.
     */
    private val scopes = LinkedHashMap<Span?, Scope>()
    private val activeSpans = LinkedHashMap<String, Span>()

    /**
     * ends a trace/span that was previously created.
     * @param span The traceSpan enum.
     */
    override fun endSpan(span: TraceSpan) {
        // Failures are logged and caught here, so ending a span does not throw to the caller.
        try {
            synchronized(this) {
                val activeSpan = activeSpans[span.toString()]
                val activeScope = scopes[activeSpan]

                // An end without a matching start is only logged. The removals and close calls
                // below then do nothing.
                if (activeSpan == null)
                    ErrorReporterProvider.reporter?.log("Span $span end called before start")

                activeSpans.remove(span.toString())
                scopes.remove(activeSpan)

                // The scope is closed before the span is finished.
                activeScope?.close()
                activeSpan?.finish()
            }
        } catch (thr: Throwable) {
            ErrorReporterProvider.reporter?.log("Error while ending spans", thr)
        }
    }

    /**
     * starts a trace/span.
     * @param span The traceSpan enum.
     */
    override fun startSpan(span: TraceSpan, extra: Map<String, Any?>?) {
        try {
            synchronized(this) {
                // A second start for a span that is already active is ignored, so the first start
                // is kept until it ends.
                if (!activeSpans.containsKey(span.toString())) {
                    // Start a span
                    val newSpan = getTracer().buildSpan(span.toString()).start()

                    // Activate a scope for the span
                    val scope = getTracer().activateSpan(newSpan)

                    scopes[newSpan] = scope
                    activeSpans[span.toString()] = newSpan
                }
            }
        } catch (thr: Throwable) {
            ErrorReporterProvider.reporter?.log("Error while starting spans", thr)
        }
    }

    /**
     * ends a trace/span that was previously created with reported error.
     * @param span The traceSpan enum.
     * @param e The thrown error.
     */
    override fun endSpanWithError(span: TraceSpan, e: Throwable) {
        try {
            synchronized(this) {
                val activeSpan = activeSpans[span.toString()]
                val activeScope = scopes[activeSpan]

                // Unlike endSpan(), a span that was never started is not logged here. The error tags are
                // just skipped.
                activeSpan?.setTag("isError", true)
                activeSpan?.setTag("trace_error", e.localizedMessage)

                activeSpans.remove(span.toString())
                scopes.remove(activeSpan)

                activeScope?.close()
                activeSpan?.finish()
            }
        } catch (thr: Throwable) {
            ErrorReporterProvider.reporter?.log("Error while ending with error spans", thr)
        }
    }

    fun getTracer(): Tracer {
        return lazyTracer
    }
}
