/*
 * Single-method contract that turns a value plus a ProcessInput into a result object.
 */
package unnamed;

public interface Processor {
   Object process(Object value, ProcessInput input);
}
