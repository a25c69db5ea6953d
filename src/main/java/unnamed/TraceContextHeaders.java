/*
 * Reads and writes the W3C traceparent header. The extractor keeps at most the last 16 characters
 * of the trace id, plus the span id and a sampled flag, and collects configured headers as
 * baggage. It returns a span context for a nonzero trace id, a baggage-only result when only
 * baggage exists, and null otherwise. The injector writes a version 00 header.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public abstract class TraceContextHeaders {
    public static final String SAMPLED = String.valueOf(1);
    public static final String NOT_SAMPLED = String.valueOf(0);

    public static class TraceContextExtractor implements TraceCodec.Extractor {
        /**
         * Maps each configured header name, trimmed and lowercased, to its baggage key. Incoming
         * names are lowercased but not trimmed before lookup.
         */
        public TraceContextExtractor(Map<String, String> mInjectedTraceHeaders) {
            for (Map.Entry<String, String> entry : mInjectedTraceHeaders.entrySet()) {
                headerKeys.put(entry.getKey().trim().toLowerCase(Locale.US),
                        entry.getValue());
            }
        }

        @Override
        public ExtractedContext extract(HeaderReader carrier) {
            // Any RuntimeException, such as a NumberFormatException from a bad flags field,
            // discards everything gathered and yields null.
            try {
                Map baggage = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                // Only reaches a result together with a nonzero trace id, which only a parsed
                // traceparent supplies.
                int traceFlags = Integer.MIN_VALUE;

                Iterator iterator = carrier.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = ((String) entry.getKey()).toLowerCase(Locale.US);
                    String value = (String) entry.getValue();
                    if (value == null) {
                        // Headers without a value are skipped
                        continue;
                    }
                    if ("traceparent".equalsIgnoreCase(key)) {
                        // For example, 00-00000000000000001111222233334444-aaaabbbbccccdddd-01
                        // keeps 1111222233334444 as the trace id and reads flags 01 as sampled.
                        String[] parts = value.split("-");
                        if (parts.length != 4 || "ff".equals(parts[0])) {
                            // Unsupported format or the forbidden "ff" version: ignore this header
                            continue;
                        }
                        // Expected layout: version "-" trace-id "-" parent-id "-" trace-flags
                        if (parts[1].length() > 32) {
                            // Trace IDs longer than 32 characters reset the trace ID
                            traceId = BigInteger.ZERO;
                            // This continue and the ff one above also skip the baggage lookup for
                            // this header.
                            continue;
                        }
                        // Only the last 16 characters of the trace ID are kept
                        int traceIdStart = parts[1].length() > 16 ? parts[1].length() - 16
                                : 0;
                        traceId = TraceCodec.parseId(parts[1].substring(traceIdStart), 16);
                        spanId = TraceCodec.parseId(parts[2], 16);
                        traceFlags = parseSampled(parts[3]);
                    }
                    // The immutable empty map is replaced by a HashMap on the first configured
                    // header found.
                    if (headerKeys.containsKey(key)) {
                        if (baggage.isEmpty()) {
                            baggage = new HashMap<>();
                        }
                        String header = headerKeys.get(key);
                        baggage.put(header, TraceCodec.decode(value));
                    }
                }
                if (!BigInteger.ZERO.equals(traceId)) {
                    final BoundedResponse context = new BoundedResponse(traceId, spanId, traceFlags,
                            null, Collections.emptyMap(), baggage);
                    context.markCancelled();
                    return context;
                }
                if (!baggage.isEmpty()) {
                    return new ResponseError(null, baggage);
                }
            } catch (RuntimeException ex) {
                // Ignore context
            }
            return null;
        }

        public final Map<String, String> headerKeys = new HashMap<>();

        /**
         * Parses the flags field in base 16 and maps only the value 1 to 1: 01 gives 1, while 00
         * and 03 give 0.
         */
        public final int parseSampled(String value) {
            return Integer.parseInt(value, 16) == 1 ? 1 : 0;
        }
    }

    public static class TraceContextInjector implements TraceCodec.Injector {
        @Override
        public void inject(TraceSpanContext context, HeaderWriter carrier) {
            try {
                // %016x pads to at least 16 lowercase hex digits, so trace id 255 becomes
                // 00000000000000ff. The sixteen literal zeros in the format then widen it to 32
                // characters.
                String traceId = String.format("%016x", context.getTraceId());
                String spanId = String.format("%016x", context.getSpanId());

                carrier.put("traceparent",
                        String.format("00-0000000000000000%s-%s-0%s",
                                traceId.toLowerCase(Locale.US),
                                spanId.toLowerCase(Locale.US),
                                sampledString(context.getSamplingPriority())));
            } catch (NumberFormatException e) {
            }
        }

        /**
         * Any positive priority counts as sampled, and the format turns the result into flags 01
         * or 00.
         */
        public final String sampledString(int samplingPriority) {
            return samplingPriority > 0 ? sampledFlag() : notSampledFlag();
        }
    }

    public static String sampledFlag() {
        return SAMPLED;
    }

    public static String notSampledFlag() {
        return NOT_SAMPLED;
    }
}
