/*
 * Callback interface whose one method receives an Exception.
 */
package unnamed;

public interface ErrorCallback {
    void onError(final Exception exception);
}
