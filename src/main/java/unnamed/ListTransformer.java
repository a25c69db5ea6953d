/*
 * Turns a list into another list of the same element type.
 */
package unnamed;

import java.util.List;

public interface ListTransformer<T> {
    List<T> transform(List<T> list);
}
