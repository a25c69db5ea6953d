/*
 * Exposes whether an object is enabled and its current State.
 */
package unnamed;

public interface Stateful {
  boolean isEnabled();

  State getState();
}
