/*
 * Supplies one value on demand, taking no argument and declaring no exception.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
