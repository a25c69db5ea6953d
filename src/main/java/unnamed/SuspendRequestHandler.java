/*
 * Declares one handle method that takes a SuspendRequest and a CoroutineContinuation and returns
 * an Object.
 */
package unnamed;

public interface SuspendRequestHandler {
    Object handle(SuspendRequest request, CoroutineContinuation continuation);
}
