/*
 * Empty abstract base that implements GeoJsonSource and leaves its methods to subclasses.
 */
package unnamed;

public abstract class AbstractGeoJsonSource implements GeoJsonSource {
}
