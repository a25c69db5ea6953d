/*
 * Chained builder that collects numeric and string attributes into a Trace.
 */
package unnamed;

public interface TraceBuilder {

  TraceBuilder putNumber(String key, Number value);

  TraceBuilder putString(String key, String value);

  Trace build();

  void finish();
}
