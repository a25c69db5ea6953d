/*
 * Converts one value to a Result through the single map method.
 */
package unnamed;

public interface Mapper {
   Result map(Object value);
}
