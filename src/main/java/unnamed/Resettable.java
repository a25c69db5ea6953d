/*
 * Contract for objects that offer one no-argument reset() operation.
 */
package unnamed;

public interface Resettable {
    void reset();
}
