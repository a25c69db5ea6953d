/*
 * Single-method contract exposing a no-argument, no-result flush operation.
 */
package unnamed;

public interface Flushable {
    void flush();
}
