/*
 * Offers one static method whose empty body makes any call to it have no effect.
 */
package unnamed;

public abstract class NoOpHelper {

    public static void doNothing() {
    }
}
