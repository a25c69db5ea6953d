/*
 * Callback interface with a single method that receives a primitive long.
 */
package unnamed;

public interface LongValueListener {
    void onValue(long value);
}
