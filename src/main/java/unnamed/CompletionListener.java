/*
 * Callback with a single, argument-free notification that some work has finished.
 */
package unnamed;

public interface CompletionListener {
    void onFinished();
}
