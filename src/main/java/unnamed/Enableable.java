/*
 * Single-method contract reporting whether an implementor is currently enabled.
 */
package unnamed;

public interface Enableable {
    boolean isEnabled();
}
