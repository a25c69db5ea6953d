/*
 * Declares a session accessor together with start and shutdown operations.
 */
package unnamed;

public interface ServiceLifecycle {
    ServiceHandle getSession();

    void start();

    void shutdown();
}
