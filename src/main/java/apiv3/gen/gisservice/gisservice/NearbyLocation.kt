/*
 * Holds a location identifier and its distance as one serializable model; both values are nullable
 * and default to null.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** Nearby location and its distance */
@Serializable
@Suppress("EqualsOrHashCode", "unused")
data class NearbyLocation(
    var distance: Double? = null,
    var location: LocationIdentifier? = null,
) : Model<NearbyLocation>(serializer()), JavaIoSerializable {
    companion object
}
