/*
 * Redeclares poll from PollSource so that it returns the element type T.
 */
package unnamed;

public interface Pollable<T> extends PollSource<T> {

    @Override
    T poll();

}
