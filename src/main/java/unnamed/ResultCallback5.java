/*
 * Single-method callback that receives a boxed Boolean, which can be null.
 */
package unnamed;

public interface ResultCallback5 {

    void onResult(Boolean b);
}
