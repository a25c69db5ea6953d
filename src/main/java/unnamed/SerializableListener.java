/*
 * Marker interface that extends BaseListener and adds no methods.
 */
package unnamed;

public interface SerializableListener extends BaseListener {
}
