/*
 * Joins ReadableSource and WritableSink into one type and declares no members of its own.
 */
package unnamed;

public interface CompositeEventSource extends ReadableSource, WritableSink {
}
