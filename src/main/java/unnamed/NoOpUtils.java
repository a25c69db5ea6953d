/*
 * Offers an empty static method for places that need a no-op call.
 */
package unnamed;

public abstract class NoOpUtils
{
    public static void doNothing() {
    }
}
