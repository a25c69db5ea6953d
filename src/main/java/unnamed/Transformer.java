/*
 * Single-method contract that maps an input object to an output object.
 */
package unnamed;

public interface Transformer {
    Object transform(Object obj);
}
