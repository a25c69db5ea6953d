/*
 * Turns a raw ANR trace stream into the result of one AnrGroupCollector. analyze reads the target
 * package priority and hits threshold from the commons locator's ANR trace config and passes them
 * to analyzeWithLimits. analyzeWithLimits parses the stream with TraceStreamParser, runs the
 * parsed sequence through BlankCheckReference and ThreadBlockFactoryReference, and adds each
 * resulting ThreadBlock to the collector in stream order before returning its result.
 */
package com.instabug.bganr;

import com.instabug.commons.di.CommonsLocator;

import java.io.InputStream;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.sequences.SequencesKt___SequencesKt;

import unnamed.AnrGroupCollector;
import unnamed.Intrinsics;

public final class AnrTraceAnalyzer {

    /**
     * Analyzes the trace stream using the default limits provided by the commons locator.
     * @param traceStream stream to analyze
     */
    public final Pair analyze(InputStream traceStream, String message, String exception) {
        Intrinsics.checkNotNullParameter(traceStream, "traceStream");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Both limits are fetched from the config at call time, so a config change takes effect on
        // the next analysis, not on one already running.
        return analyzeWithLimits(
                traceStream,
                message,
                exception,
                CommonsLocator.getAnrTraceConfig().getTargetPackagePriority(),
                CommonsLocator.getAnrTraceConfig().getTargetPackageHitsThreshold());
    }

    /**
     * Feeds every thread block parsed from the trace stream into an ANR group collector
     * and returns the collector's result.
     */
    public final Pair analyzeWithLimits(
            final InputStream traceStream,
            final String message,
            final String exception,
            final int targetPackageName,
            final int targetPackageHitsThreshold) {
        Intrinsics.checkNotNullParameter(traceStream, "traceStream");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // A new collector is built for every call, so no grouping state carries over between
        // analyses.
        AnrGroupCollector armedAnrGroup = new AnrGroupCollector(
                targetPackageName,
                targetPackageHitsThreshold,
                message,
                exception);

        Iterator blocks = SequencesKt___SequencesKt.A(
                        SequencesKt___SequencesKt.q(
                                new TraceStreamParser().parse(traceStream),
                                BlankCheckReference.INSTANCE),
                        ThreadBlockFactoryReference.INSTANCE)
                .iterator();
        while (blocks.hasNext()) {
            // Each element is cast to ThreadBlock, so an element of any other type would throw
            // ClassCastException partway through the loop.
            ThreadBlock block = (ThreadBlock) blocks.next();
            armedAnrGroup.add(block);
        }
        // For a stream that yields no blocks, add is never called and the result reflects only the
        // collector's constructor arguments.
        return armedAnrGroup.getResult();
    }
}
