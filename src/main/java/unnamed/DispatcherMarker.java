/*
 * Marker interface extending FunctionBody without declaring any further methods.
 */
package unnamed;

public interface DispatcherMarker extends FunctionBody {
}
