/*
 * Adds no members; it is FunctionBody under another type name.
 */
package unnamed;

public interface PerformanceScaling extends FunctionBody {
}
