/*
 * Abstract source of one boolean value that each subclass supplies through getValue.
 */
package unnamed;

public abstract class BooleanProvider {

    public abstract boolean getValue();
}
