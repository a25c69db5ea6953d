/*
 * Contract for registering, removing and checking session handles by ID.
 */
package unnamed;

public interface SessionRegistry {
  void put(String id, SessionHandle session);

  void remove(String id);

  boolean contains(String id);
}
